/*
 * Drives the account screens and API calls under Robolectric against the shared test server. Each
 * test points ApiClient at that server in setUp, creates a fresh user through
 * ComparysonApi.register or the registration screen, then checks toasts, started activities and
 * the session kept in SharedPreferences. Helpers type into fields, click rows found by their text,
 * follow the activity a screen started and hand picker results back. Server.await runs the main
 * looper until an asynchronous answer lands. Some tests point serverUrl at an unreachable port or
 * a local HttpServer for a while, then switch back with Server.use.
 */
package com.cynenix.comparyson2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cynenix.comparyson2.login.LoginActivity;
import com.cynenix.comparyson2.login.RegistrationActivity;
import com.cynenix.comparyson2.profilo.LocalitaActivity;
import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;
import com.cynenix.comparyson2.profilo.NazioniActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ApiClient;
import unnamed.ComparysonApi;
import unnamed.Event;

/**
 * Robolectric simulates activities, toasts and the main looper on the JVM, so screens are built
 * and clicked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The same preferences file the app keeps its session in; the tests read loggato, user,
     * password, server_timestamp and isPremium from it.
     */
    SharedPreferences prefs;
    Context app;

    @Before
    public void setUp() {
        // Re-pointing the client before every test undoes a test that left serverUrl on a dead
        // port or a temporary server.
        Server.use();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("comparyson", Context.MODE_PRIVATE);
    }

    /** Registers a new private user on the server; returns its login (the phone) and password. */
    String[] register() {
        // Deriving the phone from nanoTime keeps each user unique on the long-lived shared server;
        // the modulo keeps it to at most nine digits after the leading 3.
        String phone = "3" + System.nanoTime() % 1000000000L;
        // A one-slot array holds the callback's answer, because the lambda can only capture
        // effectively final locals; null means no answer yet.
        Object[] done = new Object[1];
        ComparysonApi.register(app, null, "CF" + phone, null, "Anna", "Neri", phone, "", "f", "PRIVATO", 0, (e, ok) -> done[0] = ok);
        Server.await(() -> done[0] != null);
        // The generated password is read from the success toast: the greedy regex drops everything
        // up to the last "password: " and keeps what follows.
        return new String[]{phone, ShadowToast.getTextOfLatestToast().replaceAll(".*password: ", "")};
    }

    /**
     * Waits for any non-null answer; nothing here asserts that the login succeeded.
     */
    void authenticate(String login, String password) {
        Object[] done = new Object[1];
        ComparysonApi.authenticate(app, login, password, (e, ok) -> done[0] = ok);
        Server.await(() -> done[0] != null);
    }

    /**
     * Registers and logs in a fresh user, returning the login that Server.server.findUserId can
     * look up.
     */
    String logIn() {
        String[] user = register();
        authenticate(user[0], user[1]);
        return user[0];
    }

    /**
     * Blocks until the callback delivers a non-null Event, so a failed load ends in the await's
     * timeout.
     */
    Event loadProfile() {
        Event[] profile = new Event[1];
        ComparysonApi.loadProfile(app, (e, p) -> profile[0] = p);
        Server.await(() -> profile[0] != null);
        return profile[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicking the field opens its date dialog, which is taken as the latest dialog, set and
     * confirmed. The month follows DatePicker's zero-based numbering. Idling the looper lets the
     * posted date callback run before the next step.
     */
    static void pickDate(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the looper first so pending answers are drawn, then returns the first view under the
     * decor view with matching text, or null, so callers can use it as an await condition.
     */
    static View withText(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Clicks the nearest clickable view around the text. */
    static void clickRow(Activity a, String text) {
        // The text must already be on screen; from its view the loop climbs to the first ancestor
        // with a click listener, because row text is often not itself clickable.
        View v = withText(a, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent this screen last started and checks its target class. It then builds
        // that activity from the same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a picker's result back to the screen that started it. */
    static void returnTo(Activity caller, Activity picker) {
        // Delivers the picker's result code and data to the caller as onActivityResult would,
        // paired with the request the caller made through startActivityForResult.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** The profile edit screen, opened from the own profile's header (shown with the name), its form loaded. */
    static ModificaProfiloActivity openProfileEdit(String name, int formField) {
        // A new MainActivity is built on each call, so a second call shows the profile as reloaded
        // from the server, not the form just edited.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header text appears only once the profile answer arrives.
        Server.await(() -> withText(main, name) != null);
        clickRow(main, main.getString(R.string.avatar_edit));
        ModificaProfiloActivity edit = next(main, ModificaProfiloActivity.class);
        // The form field is waited for, not assumed, because the edit screen fills in only after
        // its own profile load answers.
        Server.await(() -> edit.findViewById(formField) != null);
        return edit;
    }

    @Test
    public void emailLoginStoresTheSessionAndOpensMain() {
        String[] user = register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editEmail, user[0]);
        type(login, R.id.editPassword, user[1]);
        login.findViewById(R.id.email_sign_in_button).performClick();
        // The login screen finishes once authentication succeeds, so isFinishing marks that the
        // answer arrived.
        Server.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("loggato", false));
        // The stored user is the server's id for that login, not the phone typed in.
        assertEquals(Server.server.findUserId(user[0]), prefs.getString("user", null));
        assertEquals(user[1], prefs.getString("password", null));
    }

    @Test
    public void emptyWrongOrUnansweredLoginShowsTheErrorAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.email_sign_in_button).performClick();
        // Counting toasts tells the three attempts apart: an empty form, a wrong password, and a
        // server that never answers.
        Server.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Credenziali non valide", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editEmail, "mario.rossi@example.com");
        type(login, R.id.editPassword, "sbagliata");
        login.findViewById(R.id.email_sign_in_button).performClick();
        Server.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Credenziali non valide", ShadowToast.getTextOfLatestToast());
        // Nothing is expected to listen on port 1 of the loopback, so the third click takes the
        // connection-error path.
        ApiClient.serverUrl = "http://127.0.0.1:1/";
        login.findViewById(R.id.email_sign_in_button).performClick();
        Server.await(() -> ShadowToast.shownToastCount() == 3);
        // Pointed back at the test server before the asserts, so the later checks do not depend on
        // the dead port.
        Server.use();
        assertEquals(login.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(prefs.getBoolean("loggato", false));
    }

    @Test
    public void privateRegistrationRefusesABadEmailThenRegisters() {
        // The phone is unique per run and is also appended to the fiscal code, so both identifiers
        // stay unique on the shared server.
        String phone = "39" + System.nanoTime() % 100000000L;
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(reg, R.id.first_name_field, "Anna");
        type(reg, R.id.surname_field, "Neri");
        pickDate(reg, R.id.birthdate_field, 1990, 4, 5);
        ((RadioGroup) reg.findViewById(R.id.private_gender_radio_group)).check(R.id.female_gender_button);
        type(reg, R.id.fiscal_code_field, "NRENNA90E45" + phone);
        type(reg, R.id.phone_field, phone);
        // An address with no domain suffix is refused locally: the toast is there at once without
        // an await, and the screen stays open.
        type(reg, R.id.email_register_field, "anna@example");
        reg.findViewById(R.id.register_button).performClick();
        assertEquals(reg.getString(R.string.form_email_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        type(reg, R.id.email_register_field, "anna" + phone + "@example.com");
        reg.findViewById(R.id.register_button).performClick();
        Server.await(reg::isFinishing);
        // When an email is given, the completion toast names it as the login.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registrazione completata. Login: anna" + phone + "@example.com"));
        assertNotNull(Server.server.findUserId(phone));
        // The phone and the fiscal code both resolve to the same server user id.
        assertEquals(Server.server.findUserId(phone), Server.server.findUserId("NRENNA90E45" + phone));
    }

    @Test
    public void companyRegistrationThenProfileEditRoundTrip() {
        String email = "ditta" + System.nanoTime() + "@example.com";
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((RadioGroup) reg.findViewById(R.id.radio_group_user_type)).check(R.id.radio_company_user);
        type(reg, R.id.company_name_field, "Ditta Srl");
        type(reg, R.id.company_vat_field, "01234567890");
        type(reg, R.id.company_address_field, "Via Roma 1");
        String phone = "06" + System.nanoTime() % 100000000L;
        type(reg, R.id.company_phone_field, phone);
        type(reg, R.id.company_email_field, email);
        pickDate(reg, R.id.company_birthdate_field, 2001, 0, 2);
        ((RadioGroup) reg.findViewById(R.id.company_gender_radio_group)).check(R.id.company_male_button);
        type(reg, R.id.company_representative_first_name_field, "Lino");
        type(reg, R.id.company_representative_surname_field, "Bassi");
        type(reg, R.id.company_fiscal_code_field, "BSSLNI70A01H501X");
        reg.findViewById(R.id.register_button).performClick();
        Server.await(reg::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registrazione completata. Login: " + email));
        assertNotNull(Server.server.findUserId(email));

        // The company logs in with its email and the password cut from the registration toast.
        authenticate(email, ShadowToast.getTextOfLatestToast().replaceAll(".*password: ", ""));
        // For a company account the profile header shows the company name.
        ModificaProfiloActivity edit = openProfileEdit("Ditta Srl", R.id.company_phone_field);
        assertEquals(phone, text(edit, R.id.company_phone_field));
        assertEquals(email, text(edit, R.id.company_email_field));
        assertEquals("Lino", text(edit, R.id.company_representative_first_name_field));
        // Appending a digit makes the saved phone differ from the registered one, so the reload
        // below proves the change was stored.
        type(edit, R.id.company_phone_field, phone + "9");
        type(edit, R.id.company_representative_first_name_field, "Pino");
        edit.findViewById(R.id.save_button).performClick();
        // The saved toast signals that the save call answered.
        Server.await(() -> edit.getString(R.string.profile_saved).equals(ShadowToast.getTextOfLatestToast()));
        ModificaProfiloActivity again = openProfileEdit("Ditta Srl", R.id.company_phone_field);
        assertEquals(phone + "9", text(again, R.id.company_phone_field));
        assertEquals(email, text(again, R.id.company_email_field));
        assertEquals("Pino", text(again, R.id.company_representative_first_name_field));
    }

    @Test
    public void profileEditAsksForTheNationFirstThenSavesTheNamePickedNationAndLocality() {
        logIn();
        ModificaProfiloActivity edit = openProfileEdit("Anna Neri", R.id.first_name_field);
        type(edit, R.id.first_name_field, "Annamaria");
        // A locality before a nation is refused with a toast and no screen. Had one started, the
        // next() below would find it instead of the nation list.
        edit.findViewById(R.id.city_button).performClick();
        assertEquals(edit.getString(R.string.select_nation_first), ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.nation_button).performClick();
        NazioniActivity nations = next(edit, NazioniActivity.class);
        Server.await(() -> withText(nations, "Svizzera") != null);
        clickRow(nations, "Svizzera");
        // The nation choice must reach the edit screen before the locality list can be asked for.
        returnTo(edit, nations);
        edit.findViewById(R.id.city_button).performClick();
        LocalitaActivity places = next(edit, LocalitaActivity.class);
        Server.await(() -> withText(places, "Lugano") != null);
        clickRow(places, "Lugano");
        returnTo(edit, places);
        edit.findViewById(R.id.save_button).performClick();
        Server.await(() -> edit.getString(R.string.profilo_aggiornato).equals(ShadowToast.getTextOfLatestToast()));
        Event saved = loadProfile();
        // getCategory carries the first name, and getPosition joins locality and nation with a
        // comma.
        assertEquals("Annamaria", saved.getCategory());
        assertEquals("Lugano, Svizzera", saved.getPosition());
    }

    @Test
    public void logoutFromTheSettingsOpensLogin() {
        logIn();
        ImpostazioniActivity settings = Robolectric.buildActivity(ImpostazioniActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // Logging out finishes the settings screen, so its finishing marks the answer.
        Server.await(settings::isFinishing);
        assertFalse(prefs.getBoolean("loggato", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staleTimestampIsRefreshedAndTheCallRetried() throws Exception {
        String login = logIn();
        // An outdated timestamp makes the next call be answered as stale, which the client must
        // get past by refreshing the timestamp and retrying.
        prefs.edit().putString("server_timestamp", "12").commit();
        // The profile still arrives, so the retry after the refresh succeeded.
        assertEquals(Server.server.findUserId(login), loadProfile().getCode());
        // The refreshed value must match the server's current slot, allowing a difference of one
        // when the call crosses a slot boundary.
        assertTrue(Math.abs(Long.parseLong(prefs.getString("server_timestamp", "")) - stubserver.StubServer.slot()) <= 1);

        // The connection drops after the stale answer: the timestamp and the repeated call fail, and the caller hears of it.
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back below for serverUrl.
        HttpServer dropping = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        dropping.createContext("/", x -> {
            byte[] stale = "{\"success\":false,\"error_code\":1001}".getBytes("UTF-8");
            if (calls.getAndIncrement() == 0) {
                x.sendResponseHeaders(200, stale.length);
                x.getResponseBody().write(stale);
            } else {
                // Every later request, both the timestamp fetch and the retried call, gets a 503
                // with no body.
                x.sendResponseHeaders(503, -1);
            }
            x.close();
        });
        dropping.start();
        ApiClient.serverUrl = "http://127.0.0.1:" + dropping.getAddress().getPort() + "/";
        Boolean[] answered = {null};
        // The callback records whether the profile came back null, which is how the failure
        // reaches the caller.
        ComparysonApi.loadProfile(app, (e, p) -> answered[0] = p == null);
        Server.await(() -> answered[0] != null);
        dropping.stop(0);
        assertTrue(answered[0]);
        // Three requests in all (the stale call, the refresh and one retry), so the client does
        // not keep retrying after a failure.
        assertEquals(3, calls.get());
    }

    @Test
    public void unansweredInfoPageShowsTheConnectionError() {
        ImpostazioniActivity settings = Robolectric.buildActivity(ImpostazioniActivity.class).setup().get();
        settings.findViewById(R.id.privacy).performClick();
        // Redirected after the click but before next() builds SiteActivity, so only requests made
        // from then on go to the dead port.
        ApiClient.serverUrl = "http://127.0.0.1:1/";
        next(settings, SiteActivity.class);
        Server.await(() -> settings.getString(R.string.connection_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void premiumStaysOffUntilTheServerSaysSo() {
        String login = logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until start-up has written isPremium at least once.
        Server.await(() -> prefs.contains("isPremium"));
        // The profile tab's answer writes isPremium too: let every start-up answer arrive first.
        Server.settle();
        // The default of true means only a stored false passes.
        assertFalse(prefs.getBoolean("isPremium", true));
        Server.server.setPremium(Server.server.findUserId(login), true);
        // checkPremium takes no callback, so the wait watches the preference itself.
        ComparysonApi.checkPremium(app);
        Server.await(() -> prefs.getBoolean("isPremium", false));
    }
}
