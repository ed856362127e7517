/*
 * On every scroll, copies visible, total and first-visible counts into HomeFragment. It allows
 * swipe-refresh only while item 0 is fully visible. When the end of the list is visible, it
 * fetches the next page of the selected source and appends a placeholder row.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;
    
    LoadMoreScrollListener(HomeFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      fragment.visibleCount = recyclerView.getChildCount();
      fragment.totalCount = fragment.layoutManager.getItemCount();
      fragment.firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();
      
      fragment.swipeRefresh.setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
      
      // For example, when 30 rows arrive and previousTotal is 0, loading turns false and
      // previousTotal becomes 30. Reaching the end sets loading to true until the count passes 30.
      if (fragment.loading) {
        if (fragment.totalCount > fragment.previousTotal) {
          fragment.loading = false;
          fragment.previousTotal = fragment.totalCount;
        }
      }
      if (!fragment.loading && (fragment.totalCount - fragment.visibleCount) <= (fragment.firstVisible)) {
        //reached end
        Log.i("...", "end called");
        // A last item with null info is the placeholder, so no second request goes out while one
        // is pending. On an empty list nothing is requested, but loading is still set to true.
        if (fragment.adapter.getItemCount() > 0 && fragment.adapter.getItem(fragment.adapter.getItemCount() - 1).info != null) {
          //aggiungi progress
          fragment.reloadSelectedTab();
          fragment.adapter.addItem(new Comparyson(null, null, null, null, null));
          Log.d("aggiunta", "progress");
        }
        fragment.loading = true;
      }
    }
  }
