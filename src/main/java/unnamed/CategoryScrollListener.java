/*
 * On every scroll, copies visible, total and first-visible counts into the fragment. It allows
 * swipe-refresh only while item 0 is fully visible. When the last rows come into view, it requests
 * the next page and appends a placeholder row.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class CategoryScrollListener extends RecyclerView.OnScrollListener {
  final CategoryFragment fragment;
  
  CategoryScrollListener(CategoryFragment fragment) {
    super();
    this.fragment = fragment;
  }
  
  @Override
  public void onScrolled(RecyclerView rv, int x, int y) {
    super.onScrolled(rv, x, y);
    fragment.visibleCount = rv.getChildCount();
    fragment.totalCount = fragment.layoutManager.getItemCount();
    fragment.firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();
    
    fragment.swipeRefresh.setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    
    // For example, after 30 rows arrive with previousTotal 0, loading turns false and
    // previousTotal becomes 30. Reaching the end sets loading back to true until the count passes
    // 30.
    if (fragment.loading) {
      if (fragment.totalCount > fragment.previousTotal) {
        fragment.loading = false;
        fragment.previousTotal = fragment.totalCount;
      }
    }
    if (!fragment.loading && (fragment.totalCount - fragment.visibleCount) <= (fragment.firstVisible)) {
      //reached end
      Log.i("...", "end called");
      // A last item with null info is the placeholder, so no second request is sent while one is
      // pending. The value 2 is the next-page mode.
      if (fragment.adapter.getItemCount() > 0 && fragment.adapter.getItem(fragment.adapter.getItemCount() - 1).info != null) {
        //aggiungi progress
        
        fragment.loadPage(2);
        
        fragment.adapter.addItem(new Comparyson(null, null, null, null, null));
        Log.d("aggiunta", "progress");
      }
      fragment.loading = true;
    }
  }
}
