package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push registration and screen-view hits.
 */
public class GcmRegistry {

    /**
     * Project number of the push sender (the GoogleCloudMessaging stand-in takes any).
     */
    static final String SENDER_ID = "000000000000";

    /**
     * Key of the registration id in the "comparyson" preferences.
     */
    static final String PROPERTY_REG_ID = "registration_id";

    /**
     * Registers for push on a background thread, unless an id is already kept.
     */
    public static void initGcm(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("comparyson", Context.MODE_PRIVATE);
        if (preferences.getString(PROPERTY_REG_ID, "").isEmpty()) {
            new Thread(new GcmRegisterRunnable(activity.getApplicationContext())).start();
        }
    }

    public static void sendScreenView(Context context, String screenName) {
        AnalyticsSetup.logScreen(context, screenName);
    }
}
