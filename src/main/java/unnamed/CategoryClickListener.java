package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

/**
 * Button handler that hands the click to the activity's category dialog.
 */
public class CategoryClickListener implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public CategoryClickListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NuovoComparysonActivity.accessShowCategoryDialog(activity);
    }

}
