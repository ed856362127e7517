/*
 * Robolectric tests of the start path: the splash screen picks the next activity from flags in the
 * "comparyson" preferences, and it turns a view intent's path into extras. Each test commits its
 * flags first, then calls afterSplash, which runs the splash and returns the intent it started.
 * One test passes that intent on to MainActivity to check its five tabs and the timer threads they
 * start and stop. Another clicks the tutorial's button and checks the flag it writes.
 */
package com.cynenix.comparyson2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The same "comparyson" preferences file the activities read, so flags committed here are what
     * the splash sees.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        Server.use();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("comparyson", Context.MODE_PRIVATE);
    }

    /**
     * Builds the splash with the given launch intent, lets its delayed work run, checks that it
     * finished, and returns the activity intent it started.
     */
    private Intent afterSplash(Intent launch) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Moves the main looper's clock one second ahead, so work posted with a delay of up to a
        // second runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheTutorial() {
        // No flag has been committed here, so this is the path for empty preferences.
        assertEquals(TutorialActivity.class.getName(), afterSplash(new Intent()).getComponent().getClassName());
    }

    @Test
    public void seenTutorialOpensLogin() {
        // commit() writes at once, unlike apply(), so the flag is stored before the splash is
        // built.
        prefs.edit().putBoolean("tutorial", false).commit();
        assertEquals("com.cynenix.comparyson2.login.LoginActivity", afterSplash(new Intent()).getComponent().getClassName());
    }

    @Test
    public void loggedInOpensMainWithFiveTabs() {
        prefs.edit().putBoolean("loggato", true).commit();
        Intent next = afterSplash(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Counted before MainActivity exists, so the later comparison only sees threads its tabs
        // started.
        long timers = Server.timerThreads();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertEquals(5, main.pagerAdapter.getCount());
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
        // AppState.viewPager is static, so other tests such as ProfileTest reach the tab pager
        // through it.
        assertEquals(main.pagerAdapter, AppState.viewPager.getAdapter());
        // Closing the screen stops the countdowns of its tabs.
        assertTrue(Server.timerThreads() > timers);
        controller.pause().stop().destroy();
        // Destroying the activity must bring the thread count back to the value taken before it
        // was built.
        Server.await(() -> Server.timerThreads() == timers);
    }

    @Test
    public void deepLinkHandsTheIdToMain() {
        prefs.edit().putBoolean("loggato", true).commit();
        // The first path segment of "/42/x" comes back as the "id" extra, and "notification" is
        // set to true.
        Intent next = afterSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.api-server.example/42/x")));
        assertEquals("42", next.getStringExtra("id"));
        assertTrue(next.getBooleanExtra("notification", false));
    }

    @Test
    public void tutorialLoginStoresTheFlagAndOpensLogin() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ArrayList<View> buttons = new ArrayList<View>();
        // Collects every view whose text matches label_inizia; the click goes to the first one
        // found.
        tutorial.getWindow().getDecorView().findViewsWithText(buttons, tutorial.getString(R.string.label_inizia), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertFalse(prefs.getBoolean("tutorial", true));
        assertEquals("com.cynenix.comparyson2.login.LoginActivity", shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
