package unnamed;

import android.app.ProgressDialog;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

import java.util.ArrayList;

/**
 * Receives the timer list and auto-selects the timer when there is exactly one option.
 */
public class TimersLoadCallback implements ResultCallback<ArrayList<TimestampedItem>> {

    final NuovoComparysonActivity activity;
    final ProgressDialog progressDialog;

    public TimersLoadCallback(NuovoComparysonActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception e, ArrayList<TimestampedItem> result) {
        // Dismissed first, so the dialog closes even when the load failed.
        progressDialog.dismiss();
        // Stored even when null, replacing any earlier list.
        activity.timers = result;
        // a single option is selected right away
        if (activity.timers != null && activity.timers.size() == 1) {
            activity.selectedTimer = activity.timers.get(0);
            activity.categoryView.setText(activity.selectedTimer.getSlug());
        }
    }

}
