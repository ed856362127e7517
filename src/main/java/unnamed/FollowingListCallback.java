/*
 * Receives a page for the following filter and applies it only while spinner position 2 is still
 * selected, so an answer that arrives after a filter change is dropped.
 */
package unnamed;

import java.util.ArrayList;

class FollowingListCallback implements ResultCallback<ArrayList<Comparyson>> {
    final HomeFragment fragment;
    final int tabIndex;
    
    FollowingListCallback(HomeFragment fragment, int tabIndex) {
      super();
      this.fragment = fragment;
      this.tabIndex = tabIndex;
    }

    @Override
    public void onResult(Exception ex, ArrayList<Comparyson> comparysons) {
      if (fragment.filterSpinner.getSelectedItemPosition() == 2) {
        //the result is up to date
        if (comparysons != null) {
          fragment.handleResult(tabIndex, comparysons);
          
        } else {
          // A failed request stops the refresh spinner and drops the loading row.
          fragment.swipeRefresh.setRefreshing(false);
          fragment.adapter.removeTrailingPlaceholder(fragment.adapter.getItemCount());
        }
        fragment.showEmptyState();
        // The item count, taken after rows were added or the loading row removed, becomes the
        // following page marker.
        fragment.pageFollowing = fragment.adapter.getItemCount();
      }
    }
  }
