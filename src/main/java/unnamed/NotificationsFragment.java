package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment notifiche
 */
public class NotificationsFragment extends Fragment implements RefreshableTab, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Set in onCreateView from the hosting activity. NotificationsAdapter reads this static field
     * to load images and strings, so it must be set before any row is bound.
     */
    static Context context;

    // Dati visualizzati nella lista
    NotificationsAdapter adapter;
    RecyclerView recyclerView;

    SwipeRefreshLayout refreshLayout;

    // mappe che verificano che compaiano una sola volta commenti e notifiche
    public HashMap<String, ItemBundle> seenNotifications = new HashMap<>();
    /**
     * seenNotifications is keyed by item subtitle and decides which bundles are inserted.
     * seenComments is keyed by extras title and is only written here. onRefresh clears
     * seenNotifications only.
     */
    public HashMap<String, MediaItem> seenComments = new HashMap<>();

    /**
     * Start index of the next request. After every response, NotificationsPageCallback resets it
     * to the adapter's item count.
     */
    int offset = 0;

    // Gestione scrolling
    int previousTotal = 0;
    /**
     * Starts true so the scroll listener asks for no page until the item count first grows past
     * previousTotal.
     */
    boolean loading = true;

    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;

    /**
     * Chiamato dopo il download da aggiungere alla lista
     */
    void handleLoaded(int loadType, ArrayList<ItemBundle> notifications) {

        // 0 replaces the list. 1 replaces it and stops the pull-to-refresh spinner. 2 appends at
        // the end. Any other value is ignored.
        switch (loadType) {
            case 0: {
                adapter.clearItems();
                addNotifications(notifications, 0);
                break;
            }
            case 1: {
                adapter.clearItems();
                addNotifications(notifications, 0);
                refreshLayout.setRefreshing(false);
                break;
            }
            case 2: {
                addNotifications(notifications, adapter.getItemCount());
                break;
            }
        }
    }

    // toglie i duplicati
    private void addNotifications(ArrayList<ItemBundle> notifications, int position) {
        // A bundle is kept only if its subtitle has not been seen. The first occurrence wins, both
        // across pages and within one batch.
        ArrayList<ItemBundle> resultItems = new ArrayList<>();

        for (ItemBundle bundle : notifications) {

            // Aggiunge una notifica alla mappa solo se non c'è già
            if (!seenNotifications.containsKey(bundle.item.getId())) {
                seenNotifications.put(bundle.item.getId(), bundle);

                seenComments.put(bundle.extras.getTitle(), bundle.extras);

                resultItems.add(bundle);
            }
        }
        // The test is on the incoming batch, not on the filtered result. A batch made only of
        // duplicates still calls insertItems with an empty list.
        if (notifications.size() > 0) {
            adapter.insertItems(resultItems, position);
        }
    }

    /**
     * Chiamata al pull to refresh
     */
    @Override
    public void onRefresh() {
        // Cleared first so the reloaded items are not dropped as duplicates of the ones already on
        // screen.
        seenNotifications.clear();
        offset = 0;
        loadPage(1);
    }

    @Override
    public void refresh() {

    }

    @Override
    public int getTabPosition() {
        // Fixed value, separate from the list size, which is adapter.getItemCount().
        return 3;
    }

    public void loadPage(int loadType) {

        int count = 0;
        // Al ricaricamento ricarica lo stesso numero di elementi già caricati
        if (loadType == 1) {
            // A refresh reloads as many items as are shown, so the list keeps its length. With 60
            // rows it requests offset 0, count 60. With an empty list it asks for a page of 30.
            count = adapter.getItemCount() > 0 ? adapter.getItemCount() : 30;
        }
        else {
            // Page size for the first load and for appended pages.
            count = 30;
        }

        ComparysonApi.getNotifications(context, offset, count, new NotificationsPageCallback(this, loadType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.notificaions_list, null);

        // Must come before onResume, which triggers the first load through onRefresh.
        context = getActivity();

        final FrameLayout containerWrapper = (FrameLayout)view.findViewById(R.id.notifiche_container_wrapper_id);

        final Toolbar myToolbar = (Toolbar) view.findViewById(R.id.toolbarId);

        // RecyclerView
        recyclerView = (RecyclerView)view.findViewById(R.id.notifiche_listView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NotificationsAdapter(this);
        recyclerView.setAdapter(adapter);

        // The listener drives paging and toggles pull-to-refresh on this fragment's fields.
        recyclerView.setOnScrollListener(new NotificationsScrollListener(this, layoutManager));

        // Pull to refresh
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.notifiche_swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.Blue, R.color.SkyBlue, R.color.GreenYellow, R.color.BlanchedAlmond);


        return containerWrapper;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setto il title
        UiUtils.setTitle(getActivity(), getString(R.string.title_notifiche));

        // Every resume reloads from offset 0.
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Send a screen view hit
        GcmRegistry.sendScreenView(getActivity(), "Notifiche");
    }

}
// eof
