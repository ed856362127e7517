/*
 * Dialog button handler that sets the activity's selected category to null and empties the
 * publishView text, so the choice is undone on screen too.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class CategoryClearListener implements DialogInterface.OnClickListener {

    final NuovoComparysonActivity activity;

    public CategoryClearListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.selectedCategory = null;
        activity.publishView.setText("");
    }

}
