/*
 * When the vote request returns, closes the progress dialog and reloads the detail. Neither ex nor
 * success is read, so any outcome leads to the same reload.
 */
package unnamed;

import android.app.ProgressDialog;

class VoteResultCallback implements ResultCallback<Boolean> {
		final ProgressDialog dialog;
		final VoteClickListener listener;
		
		VoteResultCallback(VoteClickListener listener, ProgressDialog dialog) {
			super();
			this.listener = listener;
			this.dialog = dialog;
		}
		
		@Override
		public void onResult(Exception ex, Boolean success) {
			dialog.dismiss();
			listener.parent.fragment.loadDetail();
		}
	}
