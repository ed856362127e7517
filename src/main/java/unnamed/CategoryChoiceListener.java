/*
 * Handles a pick in the category dialog: it stores the index and the Category on
 * NuovoComparysonActivity, shows the label and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

import java.util.ArrayList;

public class CategoryChoiceListener implements DialogInterface.OnClickListener
{
    final NuovoComparysonActivity activity;
    /**
     * This holds Category objects in the same order as labels, so one index picks from both.
     */
    final ArrayList list;
    final String[] labels;

    public CategoryChoiceListener(NuovoComparysonActivity activity, ArrayList list, String[] labels)
    {
        super();
        this.activity=activity;
        this.list=list;
        this.labels=labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.categoryIndex = which;
        this.activity.selectedCategory = ((Category)this.list.get(which));
        this.activity.publishView.setText(labels[which]);
        dialog.dismiss();
    }
}
