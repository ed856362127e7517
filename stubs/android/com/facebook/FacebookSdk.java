// Stand-in for the Facebook SDK (a sign-in service that cannot be had here): only what the app calls.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the signed-in Facebook account that a run or a test gives: its profile (the Graph "me"
 * fields) and access token. A run gives it with the system properties facebook.profile (the
 * profile as JSON) and facebook.token. With no account, a login reports a cancelled login.
 */
public final class FacebookSdk {
    static JSONObject profile;
    static String token;

    public static void setAccount(JSONObject profile, String token) {
        FacebookSdk.profile = profile;
        FacebookSdk.token = token;
    }

    /** The given account, or the one of the system properties, or null. */
    public static JSONObject getProfile() {
        if (profile == null && System.getProperty("facebook.profile") != null) {
            try {
                setAccount(new JSONObject(System.getProperty("facebook.profile")), System.getProperty("facebook.token", ""));
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        return profile;
    }

    public static String getToken() {
        return token;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
