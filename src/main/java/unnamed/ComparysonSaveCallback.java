/*
 * Handles the save of a new comparyson. It copies server-returned data back onto the activity's
 * slots, then submits votes for media comparysons or completes text ones directly.
 */
package unnamed;

import android.app.ProgressDialog;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class ComparysonSaveCallback implements ResultCallback<Comparyson> {

    final NuovoComparysonActivity activity;
    final ProgressDialog progressDialog;

    public ComparysonSaveCallback(NuovoComparysonActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception e, Comparyson result) {
        progressDialog.dismiss();
        if (result != null) {
            // Pairs the j-th slot key with the j-th returned item, so result.items needs at least
            // as many entries, in slot-key order; slot keys 1 and 2 take items 0 and 1, and each
            // item's getRotation() becomes the slot's phone.
            for (int j = 0; j < activity.slots.size(); j++) {
                activity.slots.get(activity.slots.keyAt(j)).setName(result.items.get(j).getName());
                activity.slots.get(activity.slots.keyAt(j)).setPhone(result.items.get(j).getRotation());
            }
            if (!activity.mediaType.equals("TESTO"))
                ComparysonApi.submitVote(activity.context, result, 0, activity.slots.size(), activity.slots, new PublishConfirmCallback(this, result));
            else
                NuovoComparysonActivity.accessCompleteComparyson(activity, result);
        }
    }

}
