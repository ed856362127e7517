// Stand-in for the Facebook SDK (a sign-in service that cannot be had here): only what the app calls.
package com.facebook.login;

import com.facebook.FacebookSdk;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /** Signs the account out: the next login is cancelled until an account is given again. */
    public void logOut() {
        FacebookSdk.setAccount(null, null);
    }
}
