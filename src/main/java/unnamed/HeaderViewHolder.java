/*
 * View holder for the header row; it holds the adapter's header container.
 */
package unnamed;

import android.view.View;

class HeaderViewHolder extends BaseViewHolder
{
    public HeaderViewHolder(View itemView)
    {
        super(itemView);
    }
}
