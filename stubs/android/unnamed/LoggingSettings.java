// Stand-in for the analytics SDK's logging set-up, which can't be had here: it only notes in the Android log that it ran.
package unnamed;

import android.content.Context;
import android.util.Log;

public class LoggingSettings {

    public static void init(Context context) {
        Log.d(AnalyticsSetup.TAG, "logging set up for " + context.getPackageName());
    }
}
