/*
 * Tests notifications end to end under Robolectric against the shared test server. Users are
 * registered and logged in through ComparysonApi, one publishes a two-choice comparyson and others
 * vote on it or report it. MainActivity's notifications tab is then pulled to refresh and its rows
 * checked. The notification settings screen is tested against the server and against a local
 * HttpServer that fails every save. Push tests broadcast a message intent, run the service it
 * starts by hand and inspect the posted notification through the NotificationManager shadow.
 */
package com.cynenix.comparyson2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynenix.comparyson2.notification.GcmIntentService;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ApiClient;
import unnamed.Comparyson;
import unnamed.ComparysonApi;
import unnamed.NotificationsFragment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    Application app;

    @Before
    public void setUp() {
        // Undoes any earlier redirection of serverUrl to a failing server.
        Server.use();
        app = RuntimeEnvironment.getApplication();
    }

    /** A new private user: {login, password} (the password comes in the registration toast). */
    String[] register() {
        // The full nanoTime keeps each user's phone unique on the shared server.
        String phone = String.valueOf(System.nanoTime());
        Object[] ok = {null};
        ComparysonApi.register(app, "", "CF" + phone, "", "Nome", "Prova", phone, "", "m", "PRIVATO", 0, (e, r) -> ok[0] = r);
        Server.await(() -> ok[0] != null);
        String toast = ShadowToast.getTextOfLatestToast();
        // The password is the toast's last word, after its final space.
        return new String[]{phone, toast.substring(toast.lastIndexOf(' ') + 1)};
    }

    void login(String[] user) {
        Object[] ok = {null};
        ComparysonApi.authenticate(app, user[0], user[1], (e, r) -> ok[0] = r);
        Server.await(() -> ok[0] != null);
        // A refused login fails the test here, not later.
        assertEquals(true, ok[0]);
    }

    /** The logged-in user publishes a comparyson: {id, first choice id}. */
    String[] publish() {
        Comparyson[] c = {null};
        HashMap<String, List<String>> params = new HashMap<>();
        // saveComparyson takes a map of value lists, so the whole comparyson goes as one JSON
        // string under the json key.
        params.put("json", Arrays.asList("{\"type\":\"TESTO\",\"titolo\":\"Caffè o tè?\",\"categoria_id\":\"1\",\"timer_id\":\"2\","
                + "\"scelte\":[{\"titolo\":\"Caffè\"},{\"titolo\":\"Tè\"}]}"));
        ComparysonApi.saveComparyson(app, params, null, (e, r) -> c[0] = (Comparyson) r);
        Server.await(() -> c[0] != null);
        // The first element is what voteComparyson and the detail intent take as the comparyson
        // id, the second the first choice's id.
        return new String[]{c[0].info.getTitle(), c[0].items.get(0).getName()};
    }

    void vote(String[] voter, String[] cmp) {
        // Voting leaves the voter logged in, so callers log the author back in before reading
        // notifications.
        login(voter);
        Object[] ok = {null};
        ComparysonApi.voteComparyson(app, cmp[0], cmp[1], (e, r) -> ok[0] = r);
        Server.await(() -> ok[0] != null);
        assertEquals(true, ok[0]);
    }

    /** MainActivity's notifications tab, loaded. */
    RecyclerView notificationsTab(MainActivity main) {
        // Settling first lets the tab's first load finish before its list is read.
        Server.settle();
        return (RecyclerView) notifications(main).getView().findViewById(R.id.notifiche_listView);
    }

    static NotificationsFragment notifications(MainActivity main) {
        // The tab is found by its class among the manager's fragments, not by an id.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof NotificationsFragment) return (NotificationsFragment) f;
        throw new AssertionError("no notifications tab");
    }

    /** Pulls the tab to refresh and waits for the answer; the spinner must stop. */
    static void pull(MainActivity main) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) notifications(main).getView().findViewById(R.id.notifiche_swipe_refresh_layout);
        // The spinner is set by hand, so the later check proves that the refresh answer turned it
        // off.
        swipe.setRefreshing(true);
        notifications(main).onRefresh();
        Server.settle();
        assertFalse(swipe.isRefreshing());
    }

    /** The notification settings screen, opened from the settings screen, loaded. */
    NotificheActivity notificationSettings() {
        ImpostazioniActivity impostazioni = Robolectric.buildActivity(ImpostazioniActivity.class).setup().get();
        impostazioni.findViewById(R.id.notifiche).performClick();
        NotificheActivity settings = Robolectric.buildActivity(NotificheActivity.class, shadowOf(impostazioni).getNextStartedActivity()).setup().get();
        Server.settle();
        return settings;
    }

    @Test
    public void voteByAnotherUserIsListedInTheTabButNotWhenTheSettingIsOff() {
        // An author, a voter, and a third user who reports and votes later.
        String[] author = register(), voter = register(), later = register();
        login(author);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = notificationsTab(main);
        pull(main);
        // A fresh author has no notifications yet.
        assertEquals(0, list.getAdapter().getItemCount());
        String[] cmp = publish();
        vote(voter, cmp);
        // The list belongs to the logged-in user, so the author must be the session again.
        login(author);

        pull(main);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Nome Prova " + main.getString(R.string.notification_voted) + " \"Caffè o tè?\"",
                ((TextView) row.findViewById(R.id.message_text_id)).getText().toString());
        // A notification created moments ago shows a relative date, not a timestamp.
        assertEquals("adesso", ((TextView) row.findViewById(R.id.date_text_id)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.avatar_id)).getDrawable());
        // Tapping the row opens the detail screen with the comparyson's id as the idComparyson
        // extra.
        row.findViewById(R.id.notification_container_id).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DettaglioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(cmp[0], open.getStringExtra("idComparyson"));

        // A report has no text, also in the row that showed the vote.
        login(later);
        Object[] reported = {null};
        ComparysonApi.reportComparyson(app, cmp[0], (e, r) -> reported[0] = r);
        Server.await(() -> reported[0] != null);
        login(author);
        pull(main);
        // Row 0 is read again after the pull, where the vote was listed before.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.message_text_id)).getText().toString());

        NotificheActivity settings = notificationSettings();
        // The vote setting starts on for a new user.
        assertTrue(settings.voteSwitch.isChecked());
        // Turning it off sends a save; settling waits for the answer before the next vote.
        settings.voteSwitch.performClick();
        Server.settle();
        vote(later, cmp);
        login(author);
        // A fresh MainActivity loads the list anew; two rows (the first vote and the report) and
        // none for the later vote, since the setting is off.
        assertEquals(2, notificationsTab(Robolectric.buildActivity(MainActivity.class).setup().get()).getAdapter().getItemCount());
    }

    /** The follower setting as the server stores it. */
    String storedFollowerSetting() {
        JsonObject[] got = {null};
        ComparysonApi.getNotificationSettings(app, (e, r) -> got[0] = r);
        Server.await(() -> got[0] != null);
        // The server returns the setting as a string under data.follower.
        return got[0].getAsJsonObject("data").get("follower").getAsString();
    }

    @Test
    public void failedSaveRevertsTheSwitchOnceAndTheServerKeepsItsValue() throws Exception {
        String[] user = register();
        login(user);
        NotificheActivity settings = notificationSettings();
        AtomicInteger saves = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request is counted and answered with a 503 and no body.
        failing.createContext("/", x -> { saves.incrementAndGet(); x.sendResponseHeaders(503, -1); x.close(); });
        failing.start();
        ApiClient.serverUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
        settings.followerSwitch.performClick();
        // The switch flips at once on the click, before any answer.
        assertFalse(settings.followerSwitch.isChecked());
        // The failed save flips it back.
        Server.await(settings.followerSwitch::isChecked);
        Server.settle();
        failing.stop(0);
        // Exactly one request: putting the switch back sends no second save.
        assertEquals(1, saves.get());
        assertTrue(settings.followerSwitch.isChecked());
        Server.use();
        // The server kept the value it had before the failed save.
        assertEquals("1", storedFollowerSetting());
        settings.followerSwitch.performClick();
        Server.settle();
        assertEquals("0", storedFollowerSetting());
    }

    /** Delivers a push as the messaging service would and runs the service it starts. */
    NotificationManager push(String type) {
        // The broadcast carries the message, id and type extras the push receiver reads, under the
        // RECEIVE action used for incoming messages.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "Luca ha commentato").putExtra("id", "42").putExtra("type", type));
        // Idling runs the receiver, which starts the service instead of running it.
        shadowOf(Looper.getMainLooper()).idle();
        // The started service is built from that intent and its handleIntent called directly,
        // since Robolectric does not run it on its own.
        Robolectric.buildIntentService(GcmIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void newCommentPushPostsANotificationWhoseTapOpensTheComments() {
        // A logged-in session is written straight into preferences, because the test below shows
        // that nothing is posted without one.
        app.getSharedPreferences("comparyson", Context.MODE_PRIVATE).edit().putBoolean("loggato", true).putString("user", "7").commit();
        // The notification is looked up under id 1.
        Notification notification = shadowOf(push("NEW_COMMENT")).getNotification(1);
        assertEquals(R.drawable.ic_notify, notification.getSmallIcon().getResId());
        assertEquals("Luca ha commentato", shadowOf(notification).getContentText());

        // Replaying the notification's content intent into a new MainActivity makes it forward to
        // the detail screen with the comments flag set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DettaglioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("idComparyson"));
        assertTrue(open.getBooleanExtra("commenti", false));
    }

    @Test
    public void noNotificationWhenLoggedOut() {
        // Without a stored session, the service posts nothing.
        assertEquals(0, shadowOf(push("NEW_COMMENT")).size());
    }
}
