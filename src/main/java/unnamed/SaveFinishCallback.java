/*
 * Ends the save flow: the progress dialog is always dismissed, and the activity finishes only when
 * the answer is true; a false answer leaves the screen open.
 */
package unnamed;

import android.app.ProgressDialog;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class SaveFinishCallback implements ResultCallback<Boolean> {

    final NuovoComparysonActivity activity;
    final ProgressDialog progressDialog;

    public SaveFinishCallback(NuovoComparysonActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception e, Boolean answer) {
        progressDialog.dismiss();
        if (answer) {
            activity.finish();
        }
    }

}
