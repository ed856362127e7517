/*
 * Dialog handler that removes the slot stored at its position from the activity's slots, then
 * refreshes that same position so the view no longer shows the item.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class RemoveItemClickListener implements DialogInterface.OnClickListener {

    final NuovoComparysonActivity activity;
    final int position;

    public RemoveItemClickListener(NuovoComparysonActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.slots.remove(position);
        NuovoComparysonActivity.accessRefreshSlotView(activity, position);
    }

}
