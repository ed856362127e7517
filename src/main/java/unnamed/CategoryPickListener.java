package unnamed;

import android.content.DialogInterface;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class CategoryPickListener implements DialogInterface.OnClickListener {

    final NuovoComparysonActivity activity;
    final String[] choices;

    public CategoryPickListener(NuovoComparysonActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // choices must follow the same order as activity.categories, since which indexes both.
        activity.categoryView.setText(choices[which]);
        activity.selectedCategory = activity.categories.get(which);
        activity.selectedCategoryIndex = which;
        dialogInterface.dismiss();
    }

}
