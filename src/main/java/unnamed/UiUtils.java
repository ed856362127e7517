package unnamed;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

public class UiUtils {

    /** Reports the screen to the analytics. */
    public static void trackScreen(Activity activity, String screenName) {
        AnalyticsSetup.logScreen(activity, screenName);
    }

    /** Sets the title of the screen's action bar, or of its window when it has none. */
    public static void setTitle(Activity activity, String title) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }
}
