// Stand-in for the analytics SDK, which can't be had here: nothing is sent, hits only go to the Android log.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AnalyticsSetup {

    static final String TAG = "Analytics";

    public static void init(Context context, AnalyticsConfig config) {
        if (config.loggingEnabled) {
            Log.d(TAG, "analytics set up for " + context.getPackageName());
        }
    }

    /**
     * Records one screen view (the hit the real SDK would send).
     */
    public static void logScreen(Context context, String screenName) {
        Log.i(TAG, "screen view: " + screenName);
    }
}
