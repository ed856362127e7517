/*
 * Shows a paged list of users chosen by the "titolo" argument: followed users, followers, or
 * voters of a choice. onCreateView sets up the RecyclerView, adapter and scroll listener, then
 * requests the first page. loadPage picks the API call and passes a page callback, which feeds
 * handleLoaded and then sets offset to the adapter's item count. AuthorsScrollListener reads and
 * writes the loading and count fields to decide when to fetch the next page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Fragment lista autori
 */
public class AuthorsFragment extends Fragment
{
    static String userId;
    /**
     * Set to the hosting activity in onCreateView; the adapter and click listener read it
     * statically to load images and start activities.
     */
    static Context context;

    RecyclerView recyclerView;

    AuthorsAdapter adapter;

    String title;
    /**
     * Start index of the next request; the callbacks move it to the adapter's item count after
     * each page.
     */
    int offset = 0;

    int previousTotal = 0;
    /**
     * Starts true, so no next-page load fires until the first page grows the total past
     * previousTotal.
     */
    boolean loading = true;

    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        context = getActivity();

        final View view = inflater.inflate(R.layout.fragment_authors, null);

        final FrameLayout containerWrapper = (FrameLayout)view.findViewById(R.id.authors_wrapper_id);

        Toolbar myToolbar = (Toolbar) view.findViewById(R.id.toolbarId);
        title = getArguments().getString("titolo");

        myToolbar.setTitle(title);
        // If the host is not an AppCompatActivity, the exception is only printed and the view is
        // still returned.
        try {

            ((AppCompatActivity)getActivity()).setSupportActionBar(myToolbar);

            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView)view.findViewById(R.id.authors_listView_id);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new AuthorsAdapter(this);
        recyclerView.setAdapter(adapter);

        userId = getArguments().getString("idUtente");

        recyclerView.setOnScrollListener(new AuthorsScrollListener(this, layoutManager));

        // Type 1 inserts at position 0 without clearing.
        loadPage(1);

        setHasOptionsMenu(true);

        return containerWrapper;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Send a screen view hit
        GcmRegistry.sendScreenView(getActivity(), "Autori");
    }

    final void loadPage(int loadType) {

        // A title matching none of the three strings makes no request.
        if (title.equals(getString(R.string.title_utenti_seguiti))) {
            ComparysonApi.getFollowing(getActivity(), offset, userId, new FollowingPageCallback(this, loadType));

        } else if (title.equals(getString(R.string.title_follower))) {
            // The followers list uses FollowersPageCallback. All three callbacks pass results to
            // handleLoaded the same way.
            ComparysonApi.getFollowers(getActivity(), offset, userId, new FollowersPageCallback(this, loadType));

        } else if (title.equals(getString(R.string.title_chi_ha_votato))) {
            ComparysonApi.getVotingUsers(getActivity(), offset, userId, getArguments().getString("scelta_id"), new VotersPageCallback(this, loadType));
        }
    }

    /**
     * Type 0 clears and then inserts at the top, 1 inserts at the top, and 2 appends; other values
     * are ignored.
     */
    void handleLoaded(int loadType, ArrayList<Event> items) {
        switch (loadType) {
            case 0: {
                adapter.clearItems();
                addItems(items, 0);
                break;
            }
            case 1: {
                addItems(items, 0);
                break;
            }
            case 2: {
                addItems(items, adapter.getItemCount());
                break;
            }
        }
    }

    /**
     * An empty page only removes a trailing null item from the adapter, if there is one.
     */
    private void addItems(ArrayList<Event> items, int position) {
        if (items.size() > 0) {
            adapter.insertItems(items, position);
        } else {
            adapter.removePlaceholder(position);
        }
    }

}
// eof
