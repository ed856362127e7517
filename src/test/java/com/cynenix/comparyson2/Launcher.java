package com.cynenix.comparyson2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app's launcher, SplashScreen, in Robolectric against the server that
 * -Dcomparyson.server names, follows the screens it opens (past the tutorial) and prints each
 * one. With -Dlogin.email and -Dlogin.password it logs in on the login screen. Not part of the test run:
 * mvn -q test -Dtest=Launcher -Dcomparyson.server=http://127.0.0.1:8080/ [-Dlogin.email=… -Dlogin.password=…]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int i = 0; i < 4 && screen != null; i++) {
            System.out.println("Schermata: " + screen.getClass().getSimpleName());
            if (screen instanceof TutorialActivity) {
                ((TutorialActivity) screen).login(null);
            }
            if (screen instanceof com.cynenix.comparyson2.login.LoginActivity && System.getProperty("login.email") != null) {
                ((EditText) screen.findViewById(R.id.editEmail)).setText(System.getProperty("login.email"));
                ((EditText) screen.findViewById(R.id.editPassword)).setText(System.getProperty("login.password"));
                screen.findViewById(R.id.email_sign_in_button).performClick();
            }
            Intent next = null;
            for (int wait = 0; wait < 100 && next == null; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
