/*
 * Drives infinite scrolling for AuthorsFragment: each scroll writes the visible, total and
 * first-visible counts into the fragment and asks for the next page near the end.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Listener scroll della lista autori
 */
class AuthorsScrollListener extends RecyclerView.OnScrollListener {
    final AuthorsFragment fragment;
    final LinearLayoutManager layoutManager;

    AuthorsScrollListener(AuthorsFragment owner, LinearLayoutManager layoutManager) {
        fragment = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        fragment.visibleItemCount = view.getChildCount();
        fragment.totalItemCount = layoutManager.getItemCount();
        fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Loading is cleared only once the item total grows past previousTotal, which then records
        // the new total.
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

            // Example: 40 items, 8 visible, first visible 17 gives 32 ≤ 32, so an append load
            // (type 2) is requested.
            fragment.loadPage(2);

            // Set after the request so later scrolls don't ask again until the list grows or a
            // callback reports failure.
            fragment.loading = true;
        }
    }
}
// eof
