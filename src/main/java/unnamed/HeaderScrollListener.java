/*
 * Scroll listener that passes each RecyclerView scroll on to the adapter's ScrollCallback. It then
 * reapplies the header parallax from the top of the row at layout position 0.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

class HeaderScrollListener extends RecyclerView.OnScrollListener
{
    final HeaderRecyclerAdapter owner;
    final RecyclerView recyclerView;

    HeaderScrollListener(HeaderRecyclerAdapter adapter, RecyclerView recyclerView)
    {
        owner = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Called without a null check, so the adapter's scrollCallback must be set before any
        // scroll happens.
        owner.scrollCallback.onScrolled(recyclerView, dx, dy);
        if (owner.headerContainer != null)
        {
            // When findViewHolderForLayoutPosition(0) is null, the header keeps its last offset.
            BaseViewHolder holder = (BaseViewHolder) this.recyclerView.findViewHolderForLayoutPosition(0);
            if (holder != null)
            {
                owner.translateHeader(-holder.itemView.getTop());
            }
        }
    }
}
