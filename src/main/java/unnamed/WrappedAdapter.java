/*
 * Row source that HeaderRecyclerAdapter delegates to; bind positions exclude the header row.
 */
package unnamed;

import android.view.ViewGroup;

public interface WrappedAdapter {


    public int getItemCount();

    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position);

}
