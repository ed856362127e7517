/*
 * Receives row clicks with the clicked view and its row position, with the header excluded.
 */
package unnamed;

import android.view.View;

public interface ItemClickCallback
{
    public void onItemClick(View v, int position);
}
