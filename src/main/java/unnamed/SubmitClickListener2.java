package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

/**
 * Button handler that hands the submit action to the activity's static submit method.
 */
public class SubmitClickListener2 implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public SubmitClickListener2(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NuovoComparysonActivity.submit(activity);
    }

}
