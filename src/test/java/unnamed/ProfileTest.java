/*
 * Tests the profile screen CercaProfiloFragment for another user and for the signed-in user.
 * newUser registers a private user and signs in, so the most recent call decides who is signed in.
 * save posts a comparyson directly through ComparysonApi, the way the new-comparyson screen sends
 * it. profileOf opens another user's profile inside DettaglioActivity, and ownProfile opens it as
 * MainActivity's tab 4. listedNames opens a followers or following list and reads the names it
 * shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cynenix.comparyson2.DettaglioActivity;
import com.cynenix.comparyson2.ImpostazioniActivity;
import com.cynenix.comparyson2.MainActivity;
import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.Server;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    Context app;

    @Before
    public void setUp() {
        Server.use();
        app = RuntimeEnvironment.getApplication();
    }

    /** Registers a private user (the password comes in the answer's toast) and logs in as it. */
    private String newUser(String name) {
        // The nanoTime number keeps phone numbers unique; the phone is both the login and the key
        // used to look the user up.
        String phone = "39" + System.nanoTime();
        Boolean[] done = {null};
        ComparysonApi.register(app, "", "CF" + phone, "", name, "Prova", phone, "", "m", "PRIVATO", 0, (e, r) -> done[0] = r);
        Server.await(() -> done[0] != null);
        String toast = ShadowToast.getTextOfLatestToast().toString();
        Boolean[] in = {null};
        // The password is the last space-separated word of the toast; for "... password: abc" that
        // is "abc".
        ComparysonApi.authenticate(app, phone, toast.substring(toast.lastIndexOf(' ') + 1), (e, r) -> in[0] = r);
        Server.await(() -> in[0] != null);
        assertTrue(in[0]);
        // The test server's id for this phone, which profileOf and the follow calls need.
        return Server.server.findUserId(phone);
    }

    /** A comparyson of the logged-in user, saved as the new-comparyson screen sends it. */
    private String save(String title) {
        JsonObject save = new JsonObject();
        save.addProperty("type", "TESTO");
        save.addProperty("titolo", title);
        save.addProperty("categoria_id", "1");
        save.addProperty("timer_id", "2");
        // "scelte" is a string that holds JSON, not a nested array.
        save.addProperty("scelte", "[{\"titolo\":\"Sì\"},{\"titolo\":\"No\"}]");
        HashMap<String, List<String>> params = new HashMap<>();
        // The same JSON is also sent as the "json" parameter, as a one-element list.
        params.put("json", Arrays.asList(save.toString()));
        Comparyson[] saved = {null};
        ComparysonApi.saveComparyson(app, params, save, (e, r) -> saved[0] = r);
        Server.await(() -> saved[0] != null);
        Boolean[] completed = {null};
        // completeComparyson receives the same value that save returns.
        ComparysonApi.completeComparyson(app, saved[0].info.getTitle(), (e, r) -> completed[0] = r);
        Server.await(() -> completed[0] != null);
        return saved[0].info.getTitle();
    }

    private CercaProfiloFragment loaded(CercaProfiloFragment f) {
        // A non-null profile means the fragment's load has answered.
        Server.await(() -> f.profile != null);
        return f;
    }

    /** Another user's profile, as a comparyson's author, a list row or a notification opens it. */
    private CercaProfiloFragment profileOf(String userId) {
        Intent intent = new Intent(app, DettaglioActivity.class).putExtra("tipo", "user").putExtra("idUtente", userId);
        DettaglioActivity activity = Robolectric.buildActivity(DettaglioActivity.class, intent).setup().get();
        return loaded((CercaProfiloFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_dettaglio));
    }

    /** The own profile: MainActivity's tab 4. */
    private CercaProfiloFragment ownProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shared static pager is moved to tab 4 before the fragments are searched.
        AppState.viewPager.setCurrentItem(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CercaProfiloFragment) return loaded((CercaProfiloFragment) f);
        }
        // Fails the test if the activity attached no profile fragment.
        throw new AssertionError("no profile tab");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks a header tab that opens a users list and returns the names the list shows. */
    private String listedNames(CercaProfiloFragment f, int tab) {
        f.headerView.findViewById(tab).performClick();
        AppCompatActivity host = (AppCompatActivity) f.getActivity();
        // With isPrivate set, the tab click starts a new DettaglioActivity with tipo "lista",
        // which is built here. Otherwise the list is added to the same activity's
        // standard_fragment_container.
        if (f.isPrivate) {
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals("lista", next.getStringExtra("tipo"));
            host = Robolectric.buildActivity(DettaglioActivity.class, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        final AuthorsFragment list = (AuthorsFragment) host.getSupportFragmentManager()
                .findFragmentById(f.isPrivate ? R.id.layout_dettaglio : R.id.standard_fragment_container);
        // An offset above zero means at least one page has arrived.
        Server.await(() -> list.offset > 0);
        StringBuilder names = new StringBuilder();
        // Names are joined with no separator, so the expected value is a single name when the list
        // has one row.
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) names.append(text(list.recyclerView.getChildAt(i), R.id.user_name_id));
        return names.toString();
    }

    @Test
    public void followShowsInTheirFollowersAndOwnFollowingThenUnfollow() {
        String bruno = newUser("Bruno");
        newUser("Anna");
        // Anna, signed in last, is the one looking at Bruno's profile.
        final CercaProfiloFragment theirs = profileOf(bruno);
        assertEquals(app.getString(R.string.follow), theirs.followButton.getText().toString());

        theirs.followButton.performClick();
        Server.await(() -> theirs.followButton.getText().toString().equals(app.getString(R.string.unfollow)));
        // Bruno's tab_five_count and tab_three list show Anna as the new follower.
        assertEquals("1", text(theirs.headerView, R.id.tab_five_count));
        assertEquals("Anna Prova", listedNames(theirs, R.id.tab_three));

        CercaProfiloFragment own = ownProfile();
        // On Anna's own profile, tab_three_count and the tab_two list show Bruno.
        assertEquals("1", text(own.headerView, R.id.tab_three_count));
        assertEquals("Bruno Prova", listedNames(own, R.id.tab_two));

        theirs.followButton.performClick();
        Server.await(() -> theirs.followButton.getText().toString().equals(app.getString(R.string.follow)));
        assertEquals("0", text(theirs.headerView, R.id.tab_five_count));
    }

    @Test
    public void anotherUsersProfileListsOnlyTheirComparysons() {
        String carlo = newUser("Carlo");
        String his = save("Di Carlo");
        newUser("Dario");
        save("Di Dario");
        final CercaProfiloFragment f = profileOf(carlo);
        // Waits for the first page of Carlo's comparysons.
        Server.await(() -> f.nextOffset > 0);
        assertEquals("Carlo Prova", text(f.headerView, R.id.profile_title));
        assertEquals("1", text(f.headerView, R.id.tab_zero_count));
        // Dario's comparyson must not appear on Carlo's profile.
        assertEquals(1, f.items.size());
        assertEquals(his, f.items.get(0).info.getId());

        // A row opens the comparyson over the profile.
        f.recyclerView.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        f.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ComparysonDetailFragment detail = (ComparysonDetailFragment) f.getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.standard_fragment_container);
        Server.await(() -> detail.comparysonDetail != null);
        assertEquals("Di Carlo", detail.comparysonDetail.details.title);
    }

    @Test
    public void ownProfilePagesItsComparysonsAndShowsTheEmptyViewForNoVotes() {
        newUser("Elena");
        // 31 comparysons against pages of 30 force a second page.
        for (int i = 0; i < 31; i++) save("Numero " + i);
        final CercaProfiloFragment f = ownProfile();
        Server.await(() -> f.items.size() == 30);
        assertEquals("31", text(f.headerView, R.id.tab_zero_count));
        assertEquals(View.GONE, f.emptyText.getVisibility());
        // Keeps scrolling until the second page brings the 31st row.
        Server.await(() -> {
            f.recyclerView.scrollBy(0, 300);
            return f.items.size() == 31;
        });

        f.headerView.findViewById(R.id.tab_one).performClick();
        // For tab_one, a next offset of 1 with no items means a load that found nothing, which
        // shows the empty view.
        Server.await(() -> f.nextOffset == 1);
        assertEquals(0, f.items.size());
        assertEquals(View.VISIBLE, f.emptyText.getVisibility());

        // Back on the first tab, its second page loads again.
        f.headerView.findViewById(R.id.tab_zero).performClick();
        // Switching back starts again at the first page, so paging has to reach 31 once more.
        Server.await(() -> f.items.size() == 30);
        Server.await(() -> {
            f.recyclerView.scrollBy(0, 300);
            return f.items.size() == 31;
        });

        // The impostazioni menu item starts ImpostazioniActivity from the host activity.
        f.toolbar.getMenu().performIdentifierAction(R.id.impostazioni, 0);
        assertEquals(ImpostazioniActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
