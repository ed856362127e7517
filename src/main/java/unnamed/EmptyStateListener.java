package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Profile list scrolling: pages more rows near the end and shows the empty text while only the
 * header is there. Paging waits for the profile, since userId is not set when this is registered,
 * and for the tab's first page (nextOffset 0), or a second request at offset 0 could race it.
 */
class EmptyStateListener implements ScrollCallback {
    final CercaProfiloFragment fragment;

    EmptyStateListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.profile != null && fragment.nextOffset > 0) {
            fragment.checkLoadMore(fragment.layoutManager);
        }
        fragment.updateEmptyView();
    }
}
