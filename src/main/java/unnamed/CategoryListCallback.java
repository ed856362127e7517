/*
 * Receives the category search for the mode it was built with. A non-null list goes to
 * handleResult; null clears the loading state. In both cases the callback updates the empty view
 * and moves page to the adapter's item count.
 */
package unnamed;

import java.util.ArrayList;

class CategoryListCallback implements ResultCallback<ArrayList<Comparyson>> {
    final CategoryFragment fragment;
    final int pageMode;
    
    CategoryListCallback(CategoryFragment fragment, int pageMode) {
      super();
      this.fragment = fragment;
      this.pageMode = pageMode;
    }

    @Override
    public void onResult(Exception ex, ArrayList<Comparyson> comparysons) {
      if (comparysons != null) {
        fragment.handleResult(pageMode, comparysons);
      } else {
        // A failed request stops the refresh spinner and drops the loading row.
        fragment.swipeRefresh.setRefreshing(false);
        fragment.adapter.removeTrailingPlaceholder(fragment.adapter.getItemCount());
      }
      fragment.showEmptyState();
      // Setting page to the shown count makes the next request start after the rows now listed.
      fragment.page = fragment.adapter.getItemCount();
    }
  }
