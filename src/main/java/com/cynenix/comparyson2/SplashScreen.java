package com.cynenix.comparyson2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import unnamed.SplashStartRunnable;
import unnamed.UiUtils;

/**
 * Class which extends the Activity class for a custom splash screen.
 *
 */
public class SplashScreen extends AppCompatActivity {

    // Set the duration of the splash screen
    private static int splashDelayMillis = 1000;

    private void navigateAfterDelay() {
        // The same "comparyson" preferences file that TutorialActivity writes its "tutorial" flag
        // to.
        SharedPreferences mPrefs = this.getSharedPreferences("comparyson", Context.MODE_PRIVATE);

        /* Runs the next step after the splash delay. */
        new Handler().postDelayed(new SplashStartRunnable(this,mPrefs), splashDelayMillis);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Set the View layer resource to use. */
        setContentView(R.layout.comparyson_splash_screen);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Called after the orientation request, so navigation is scheduled once the screen is set
        // up.
        navigateAfterDelay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this,getString(R.string.app_name));
    }


}
