package unnamed;

/**
 * The login session of the login and registration screens.
 */
public class SessionUtils {
    private static final SessionUtils instance = new SessionUtils();

    public static SessionUtils getInstance() {
        return instance;
    }

    /** Forgets the profile of an earlier Facebook login. */
    public void reset() {
        AppState.userId = null;
        AppState.firstName = null;
        AppState.lastName = null;
        AppState.gender = null;
        AppState.email = null;
        AppState.birthday = 0;
        AppState.accessToken = "";
    }
}
