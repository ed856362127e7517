/*
 * Hands navigation to the splash screen's UI thread by posting a SplashNavigationRunnable that
 * reads this object's screen and preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import com.cynenix.comparyson2.SplashScreen;

public class SplashStartRunnable implements Runnable
{
    final SplashScreen screen;
    final SharedPreferences preferences;

    public SplashStartRunnable(SplashScreen screen, SharedPreferences preferences)
    {
        this.screen = screen;
        this.preferences = preferences;
    }

    @Override
    public void run()
    {
        screen.runOnUiThread(new SplashNavigationRunnable(this));
    }
}
