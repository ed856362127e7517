package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class ActionClickListener implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public ActionClickListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to the activity's static submit; the listener keeps no logic of its
        // own.
        NuovoComparysonActivity.accessSubmitComparyson(activity);
    }

}
