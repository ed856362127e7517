package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

/**
 * Button handler that hands the click to the activity's category dialog.
 */
public class SubmitClickListener2 implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public SubmitClickListener2(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NuovoComparysonActivity.accessShowCategoryDialog(activity);
    }

}
