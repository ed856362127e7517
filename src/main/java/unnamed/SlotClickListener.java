/*
 * Opens the slot editor for position plus one, so view index 0 edits slot 1; it passes false,
 * whereas ItemSaveClickListener passes true when reopening.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class SlotClickListener implements View.OnClickListener {

    final NuovoComparysonActivity activity;
    final int position;

    public SlotClickListener(NuovoComparysonActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NuovoComparysonActivity.accessOpenSlotEditor(activity, position + 1, false);
    }

}
