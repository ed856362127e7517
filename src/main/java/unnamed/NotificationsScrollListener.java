/*
 * Drives paging and pull-to-refresh for NotificationsFragment: each scroll writes the list counts
 * into the fragment, enables the refresh gesture only when the first item is fully visible, and
 * requests an append page near the end.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Listener scroll della lista notifiche
 */
class NotificationsScrollListener extends RecyclerView.OnScrollListener {
    final NotificationsFragment fragment;
    final LinearLayoutManager layoutManager;

    NotificationsScrollListener(NotificationsFragment owner, LinearLayoutManager layoutManager) {
        fragment = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        fragment.visibleItemCount = view.getChildCount();
        fragment.totalItemCount = layoutManager.getItemCount();
        fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Disabilito il pull to refresh se non sono in cima
        fragment.refreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);

        // Loading stays set until the item total grows past previousTotal, which then records the
        // new total.
        if (fragment.loading) {
            if (fragment.totalItemCount > fragment.previousTotal) {
                fragment.loading = false;
                fragment.previousTotal = fragment.totalItemCount;
            }
        }
        // Vicino alla fine della lista: carica la pagina successiva
        if (!fragment.loading && (fragment.totalItemCount - fragment.visibleItemCount)
                <= (fragment.firstVisibleItem + 15)) {
            Log.i("...", "end called");

            // Example: 60 items, 10 visible, first visible 35 gives 50 ≤ 50, so 30 more are
            // requested at the current offset.
            fragment.loadPage(2);

            fragment.loading = true;
        }

    }

}
// eof
