/*
 * Click listener tied to the adapter position captured at bind time. On click, it reports that
 * position, minus one when a header exists, to the adapter's ItemClickCallback.
 */
package unnamed;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final HeaderRecyclerAdapter owner;
    final int position;

    ItemClickListener(HeaderRecyclerAdapter headerRecyclerAdapter, int position)
    {
        owner = headerRecyclerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        owner.itemClickCallback.onItemClick(view, position - (owner.headerContainer == null ? 0 : 1));
    }
}
