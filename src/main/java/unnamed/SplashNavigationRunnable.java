/*
 * Chooses the splash screen's next activity, starts it and finishes the splash. A user with
 * loggato true goes to MainActivity. If the launch intent carries a URI with a first path segment,
 * that segment becomes the id extra, with notification set to true. Otherwise the tutorial
 * preference, true by default, selects TutorialActivity, and false selects LoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cynenix.comparyson2.MainActivity;
import com.cynenix.comparyson2.TutorialActivity;
import com.cynenix.comparyson2.login.LoginActivity;

import java.util.List;

class SplashNavigationRunnable implements Runnable
{
    final SplashStartRunnable owner;

    SplashNavigationRunnable(SplashStartRunnable runnable)
    {
        owner = runnable;
    }

    @Override
    public void run()
    {
        Intent tutorialIntent;
        boolean loggato = owner.preferences.getBoolean("loggato", false);
        if (loggato)
        {
            tutorialIntent = new Intent(owner.screen, MainActivity.class);

            // A URI path of /abc/def puts id "abc"; any exception while reading the URI is
            // printed, and MainActivity opens without the extras.
            try
            {
                Uri data = owner.screen.getIntent().getData();
                if (data != null && data.getPathSegments() != null)
                {
                    Log.d("path", "non null");
                    List<String> parametri = data.getPathSegments();
                    if (parametri.size() > 0)
                    {
                        Log.d("parametri", "1");
                        String id = parametri.get(0);
                        if (id != null)
                        {
                            tutorialIntent.putExtra("notification", true);
                            tutorialIntent.putExtra("id", id);
                            Log.d("id", id);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            boolean firstStart = owner.preferences.getBoolean("tutorial", true);

            if (firstStart)
            {
                tutorialIntent = new Intent(owner.screen, TutorialActivity.class);
            }
            else
            {
                tutorialIntent = new Intent(owner.screen, LoginActivity.class);
            }
        }
        owner.screen.startActivity(tutorialIntent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        owner.screen.finish();
    }
}
