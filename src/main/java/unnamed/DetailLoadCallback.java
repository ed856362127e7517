/*
 * Completes a detail load. On a non-null result it replaces the adapter rows with the new items,
 * sets the title and owner avatar and reports a screen view. It calls startCountdown and
 * returnResult last, since both read the comparysonDetail set here.
 */
package unnamed;

import android.app.ProgressDialog;

import com.cynenix.comparyson2.R;
import com.squareup.picasso.Picasso;

class DetailLoadCallback implements ResultCallback<Comparyson> {

    final ComparysonDetailFragment fragment;
    final ProgressDialog progressDialog;

    DetailLoadCallback(ComparysonDetailFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception e, Comparyson result) {
        // Dismissed before the null check; a failed load keeps the detail and the rows shown.
        progressDialog.dismiss();
        if (result != null) {
            // Clearing first stops rows from an earlier load from staying behind the new ones,
            // which are inserted at the front.
            fragment.adapter.clearItems();
            fragment.comparysonDetail = result;
            fragment.adapter.addItems(fragment.comparysonDetail.items, 0);
            if (fragment.comparysonDetail.details.getTitle() != null)
                fragment.titleView.setText(fragment.comparysonDetail.details.getTitle());
            if (fragment.comparysonDetail.owner.getAvatarUrl() != null && !fragment.comparysonDetail.owner.getAvatarUrl().equals("")) {
                Picasso.with(fragment.getActivity()).load(fragment.comparysonDetail.owner.getAvatarUrl()).placeholder(R.drawable.ic_action_account_circle_lightgray).error(R.drawable.ic_action_account_circle_lightgray).into(fragment.ownerAvatar);
            }
            // Example: id "42" and title "Cars" give "Detail: Comparyson ID 42Name Cars"; a null
            // id or title is skipped, not written as "null".
            String screenName = "Detail: Comparyson ID ";
            if (fragment.comparysonId != null)
                screenName += fragment.comparysonId;
            screenName += "Name ";
            if (fragment.comparysonDetail.details.getTitle() != null)
                screenName += fragment.comparysonDetail.details.getTitle();
            GcmRegistry.sendScreenView(fragment.getActivity(), screenName);
            fragment.startCountdown();
            fragment.returnResult();
        }
    }

}
