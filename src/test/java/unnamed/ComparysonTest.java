/*
 * Exercises comparysons end to end against the test server. login registers a fresh user through
 * ComparysonApi and signs in with the credentials read back from the toast, so calling it a second
 * time switches to another user. fill and publish drive NuovoComparysonActivity's form and
 * dialogs. mine, detail and the MainActivity fragments then read the result back through the
 * feeds, the detail screen, the comments and the category tab. The click, pick and dialog helpers
 * depend on the main looper being idled after each click, so the dialog they look up is the one
 * that click opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynenix.comparyson2.CommentiActivity;
import com.cynenix.comparyson2.DettaglioActivity;
import com.cynenix.comparyson2.MainActivity;
import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.Server;
import com.cynenix.comparyson2.add.NuovoComparysonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Comparysons: publish, feeds, category search, detail, vote and comments, against the test server. */
@RunWith(RobolectricTestRunner.class)
public class ComparysonTest {
    /**
     * The application context used for every API call and for the "comparyson" preferences.
     */
    Context app;

    @Before
    public void setUp() {
        Server.use();
        app = RuntimeEnvironment.getApplication();
    }

    /** Registers a new user and logs in as it. */
    void login() {
        // One-slot holder the callback lambda can write; null means the server has not answered
        // yet.
        Boolean[] done = new Boolean[1];
        // The nanoTime email makes each call register a new user.
        ComparysonApi.register(app, "Ditta", "1", "Via", "Nome", "Cognome", "", "c" + System.nanoTime() + "@example.com", "m", "AZIENDA", 0, (e, r) -> done[0] = r);
        Server.await(() -> done[0] != null);
        // Splitting on "Login: " and ", password: " gives the login at index 1 and the password at
        // index 2; for "Login: u, password: p" that is "u" and "p".
        String[] text = ShadowToast.getTextOfLatestToast().split("Login: |, password: ");
        // Cleared so the next wait needs the authenticate answer and not the register answer.
        done[0] = null;
        ComparysonApi.authenticate(app, text[1], text[2], (e, r) -> done[0] = r);
        Server.await(() -> done[0] != null);
        assertTrue(done[0]);
    }

    static <T> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the type, or null when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        // Idling lets work posted by the click, such as showing a dialog, finish before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(int which) {
        ListView list = dialog().getListView();
        // Uses the child at the same index as the position, which matches only while the list's
        // first row is at the top.
        list.performItemClick(list.getChildAt(which), which, which);
    }

    /** Opens the new comparyson screen and fills it with two text choices, a category and the first timer. */
    static NuovoComparysonActivity fill(Intent intent, String title, int category) {
        NuovoComparysonActivity add = Robolectric.buildActivity(NuovoComparysonActivity.class, intent).setup().get();
        // Waits until the timers and the stored categories have loaded, so the picks below have
        // lists to choose from.
        Server.await(() -> add.timers != null && add.timers.size() > 1 && Category.loadCategories(add).size() > 1);
        ((EditText) add.findViewById(R.id.titleField)).setText(title);
        ((EditText) add.findViewById(R.id.descriptionField)).setText("Scegli tu");
        ViewGroup slots = add.findViewById(R.id.slotsLayout);
        for (int i = 0; i < 2; i++) {
            // Each slot opens a dialog; addressField becomes the choice's title and linkField its
            // description, as publishTextComparysonAndFindItInLatest checks.
            click(slots.getChildAt(i).findViewById(R.id.slotLayout));
            ((EditText) dialog().findViewById(R.id.addressField)).setText("Scelta " + i);
            ((EditText) dialog().findViewById(R.id.linkField)).setText("Testo " + i);
            click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        }
        // This click's list gets the category index, and the list opened by categoryView gets
        // index 0, the first timer.
        click(add.findViewById(R.id.publishView));
        pick(category);
        click(add.findViewById(R.id.categoryView));
        pick(0);
        return add;
    }

    /** A pulled refresh that gets no answer stops the spinner and keeps the rows. */
    static void unansweredRefresh(SwipeRefreshLayout swipe, SwipeRefreshLayout.OnRefreshListener list, RecyclerView.Adapter adapter) {
        int rows = adapter.getItemCount();
        // Nothing listens on port 1 of the loopback address, so the refresh fails.
        // ApiClient.serverUrl is static, so Server.use() is called again below, as in setUp,
        // before later requests.
        ApiClient.serverUrl = "http://127.0.0.1:1/";
        swipe.setRefreshing(true);
        list.onRefresh();
        // A failed load must still turn the spinner off, and the row count must stay as it was.
        Server.await(() -> !swipe.isRefreshing());
        assertEquals(rows, adapter.getItemCount());
        Server.use();
    }

    /** Publishes a text comparyson as the logged-in user and returns it as the server has it. */
    Comparyson publish(String title, int category) {
        NuovoComparysonActivity add = fill(new Intent(app, NuovoComparysonActivity.class).putExtra("type", "TESTO"), title, category);
        // videoLayout is the view whose click sends the form here; the screen finishes once it is
        // saved.
        click(add.findViewById(R.id.videoLayout));
        Server.await(add::isFinishing);
        return mine().get(0);
    }

    ArrayList<Comparyson> mine() {
        ArrayList<ArrayList<Comparyson>> got = new ArrayList<>();
        // Offset 0 and 30 rows for the id stored under "user"; with no stored user the id is an
        // empty string.
        ComparysonApi.getComparysonsForUser(app, 0, 30, app.getSharedPreferences("comparyson", 0).getString("user", ""), (e, r) -> got.add(r));
        Server.await(() -> !got.isEmpty());
        return got.get(0);
    }

    ComparysonDetailFragment detail(String id) {
        DettaglioActivity activity = Robolectric.buildActivity(DettaglioActivity.class,
                new Intent(app, DettaglioActivity.class).putExtra("tipo", "comparyson").putExtra("idComparyson", id)).setup().get();
        ComparysonDetailFragment f = (ComparysonDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_dettaglio);
        // Two recycler rows, one for each of the two choices that publish creates.
        Server.await(() -> f.comparysonDetail != null && f.recyclerView.getChildCount() == 2);
        return f;
    }

    static View row(ComparysonDetailFragment f, int i, int id) {
        return f.recyclerView.getChildAt(i).findViewById(id);
    }

    @Test
    public void publishTextComparysonAndFindItInLatest() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The media chooser's text option starts the new-comparyson screen; that started intent is
        // what fill opens.
        click(fragment(main, MediaChooserFragment.class).getView().findViewById(R.id.text));
        NuovoComparysonActivity add = fill(shadowOf(main).getNextStartedActivity(), "Pizza o pasta?", 2);
        click(add.findViewById(R.id.videoLayout));
        Server.await(add::isFinishing);

        HomeFragment home = fragment(main, HomeFragment.class);
        home.onRefresh();
        // Waits for the new title at the top of the feed, not just for any row.
        Server.await(() -> home.adapter.getItemCount() > 0 && "Pizza o pasta?".equals(home.adapter.getItem(0).details.getTitle()));
        Comparyson c = home.adapter.getItem(0);
        // Category index 2 in the dialog is expected to come back as "Cibo".
        assertEquals("Cibo", c.category.getName());
        assertEquals("Scelta 0", c.items.get(0).getTitle());
        assertEquals("Testo 1", c.items.get(1).getDescription());
        // Run last because it changes the shared server URL until it restores it.
        unansweredRefresh(home.swipeRefresh, home, home.adapter);
    }

    @Test
    public void missingTitleWarnsAndSavesNothing() {
        login();
        // An empty title with category 0 goes through the same form, so only the title check stops
        // the send.
        NuovoComparysonActivity add = fill(new Intent(app, NuovoComparysonActivity.class).putExtra("type", "TESTO"), "", 0);
        click(add.findViewById(R.id.videoLayout));
        assertEquals(add.getString(R.string.warning_add_title), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // An empty own list shows that the server received nothing.
        assertTrue(mine().isEmpty());

        // Without a type the choices are texts; a third choice filled alone opens again with what was saved.
        NuovoComparysonActivity untyped = Robolectric.buildActivity(NuovoComparysonActivity.class, new Intent(app, NuovoComparysonActivity.class)).setup().get();
        // Index 2 is a slot beyond the two that fill uses.
        View third = ((ViewGroup) untyped.findViewById(R.id.slotsLayout)).getChildAt(2).findViewById(R.id.slotLayout);
        click(third);
        ((EditText) dialog().findViewById(R.id.addressField)).setText("Terza");
        ((EditText) dialog().findViewById(R.id.linkField)).setText("Testo 3");
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        click(third);
        assertEquals("Terza", ((EditText) dialog().findViewById(R.id.addressField)).getText().toString());
    }

    @Test
    public void voteChangesTheCountsAndASecondVoteIsRefused() {
        login();
        // Published by the first user; the second login makes the vote come from a different user.
        String id = publish("Cane o gatto?", 1).info.getId();
        login();
        ComparysonDetailFragment f = detail(id);
        // Clicking the first choice's photo casts the vote for it.
        click(row(f, 0, R.id.photo_container));
        // A vote status of 1 and two rows again mean the detail reloaded after the vote.
        Server.await(() -> f.comparysonDetail.details.getVoteStatus() == 1 && f.recyclerView.getChildCount() == 2);
        // getHeight holds each choice's count here: 1 for the voted choice and 0 for the other.
        assertEquals(1, f.comparysonDetail.items.get(0).getHeight());
        assertEquals(0, f.comparysonDetail.items.get(1).getHeight());
        assertEquals(1, f.comparysonDetail.comparyson.getVoteCount());
        assertEquals(View.GONE, row(f, 1, R.id.photo_container).getVisibility());
        assertEquals(View.VISIBLE, row(f, 0, R.id.actions_layout).getVisibility());

        Boolean[] again = new Boolean[1];
        // A second vote by the same user, for the other choice, must be answered false.
        ComparysonApi.voteComparyson(app, id, f.comparysonDetail.items.get(1).getName(), (e, r) -> again[0] = r);
        Server.await(() -> again[0] != null);
        assertFalse(again[0]);
        f.loadDetail();
        // After a reload both counts still reflect only the first vote.
        Server.await(() -> f.comparysonDetail.items.get(1).getHeight() == 0 && f.comparysonDetail.comparyson.getVoteCount() == 1);
    }

    @Test
    public void commentIsListed() {
        login();
        String id = publish("Tè o caffè?", 1).info.getId();
        CommentiActivity c = Robolectric.buildActivity(CommentiActivity.class,
                new Intent(app, CommentiActivity.class).putExtra("idComparyson", id)).setup().get();
        c.editText.setText("Caffè, sempre");
        click(c.findViewById(R.id.invia_commento));
        Server.await(() -> c.adapter.getItemCount() == 1);
        // The input box is cleared once the comment is listed.
        assertEquals("", c.editText.getText().toString());
        assertEquals("Caffè, sempre", c.adapter.items.get(0).text);
    }

    @Test
    public void categorySearchReturnsOnlyThatCategory() {
        login();
        // Category index 0 in the dialog is "Moda", which is the first row of the categories tab
        // below.
        publish("Giacca o cappotto?", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoriesTabFragment tab = fragment(main, CategoriesTabFragment.class);
        // Five rows means the categories have loaded.
        Server.await(() -> tab.listView.getAdapter().getCount() == 5);
        tab.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen category's list replaces the tab content in second_tab_container.
        CategoryFragment category = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.second_tab_container);
        Server.await(() -> category.adapter.getItemCount() > 1);
        boolean found = false;
        // Every row must be in "Moda", and at least one must be the comparyson just published.
        for (int i = 0; i < category.adapter.getItemCount(); i++) {
            assertEquals("Moda", category.adapter.getItem(i).category.getName());
            found |= "Giacca o cappotto?".equals(category.adapter.getItem(i).details.getTitle());
        }
        assertTrue(found);
        // The newest row, published with the first timer (1 hour), counts the real time left.
        Server.await(() -> ((TextView) category.recyclerView.getChildAt(0).findViewById(R.id.countdown)).getText().toString()
                .matches("00 d 00 o 59 m \\d\\d s"));
        unansweredRefresh(category.swipeRefresh, category, category.adapter);

        // Leaving the list stops its countdown.
        long timers = Server.timerThreads();
        main.getSupportFragmentManager().popBackStackImmediate();
        // Popping the list must end exactly one timer thread.
        Server.await(() -> Server.timerThreads() == timers - 1);
    }

    @Test
    public void followedFeedDropsTheLoadingRowWhenTheLastPageIsEmpty() {
        login();
        // Read before the second login replaces the stored user.
        String author = app.getSharedPreferences("comparyson", 0).getString("user", "");
        publish("Sole o pioggia?", 1);
        login();
        Boolean[] followed = new Boolean[1];
        ComparysonApi.followUser(app, author, (e, r) -> followed[0] = r);
        Server.await(() -> followed[0] != null);
        HomeFragment home = fragment(Robolectric.buildActivity(MainActivity.class).setup().get(), HomeFragment.class);
        Server.settle();
        int[] told = new int[3]; // rows the list was told of, loading rows inserted, rows removed
        // The observer keeps its own row count: onChanged resets it to the adapter's count, and
        // insertions and removals adjust it.
        home.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told[0] = home.adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; told[1]++; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; told[2]++; }
        });
        // Spinner position 2 picks the feed of followed users.
        home.filterSpinner.setSelection(2);
        Server.await(() -> home.adapter.getItemCount() > 0);
        Server.settle();
        // One inserted loading row and one removal cancel out, so both the adapter and the
        // observer end at the single published row.
        assertEquals(1, home.adapter.getItemCount());
        assertEquals(1, told[1]);
        assertEquals(1, told[2]);
        assertEquals(1, told[0]);
        assertEquals("Sole o pioggia?", home.adapter.getItem(0).details.getTitle());
    }

    @Test
    public void endedComparysonShowsItsWinner() {
        login();
        Comparyson c = publish("Mela o pera?", 1);
        String id = c.info.getId();
        login();
        Boolean[] voted = new Boolean[1];
        ComparysonApi.voteComparyson(app, id, c.items.get(1).getName(), (e, r) -> voted[0] = r);
        Server.await(() -> voted[0] != null);
        // Ends the comparyson on the test server before the detail screen opens.
        Server.server.expire(id);
        ComparysonDetailFragment ended = detail(id);
        // The second choice, the only one voted for, is the one showing creation_date and a likes
        // count of 1.
        assertEquals(View.GONE, row(ended, 0, R.id.creation_date).getVisibility());
        assertEquals(View.VISIBLE, row(ended, 1, R.id.creation_date).getVisibility());
        assertEquals("1", ((TextView) row(ended, 1, R.id.likes_count)).getText().toString());
        assertEquals(View.GONE, row(ended, 1, R.id.photo_container).getVisibility());
        // The countdown has to switch to the ended text once the expired time is read.
        Server.await(() -> ended.countdownView.getText().toString().equals(app.getString(R.string.comparison_ended)));
    }
}
