/*
 * Receives a page of created items for the profile fragment and is ignored once the user has
 * switched away from tab 0. page is the flag given to loadPage: 0 replaces the list, 2 appends.
 */
package unnamed;

import java.util.ArrayList;

class CreatedPageCallback implements ResultCallback<ArrayList<Comparyson>> {
    final CercaProfiloFragment fragment;
    final int page;

    CreatedPageCallback(CercaProfiloFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResult(Exception exception, ArrayList<Comparyson> items) {
        if (fragment.currentTab == 0) {
            if (items != null && items.size() > 0) {
                fragment.addItemsForTab(page, items);
            }
            // Updated even for empty or failed results, so the offset tracks the current item
            // count.
            fragment.nextOffset = fragment.adapter.getItemCount();
            fragment.updateEmptyView();
        }
    }
}
