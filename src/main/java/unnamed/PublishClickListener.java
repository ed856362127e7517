package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class PublishClickListener implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public PublishClickListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to the activity's static submit; the listener keeps no logic of its
        // own.
        NuovoComparysonActivity.accessSubmitComparyson(activity);
    }

}
