/*
 * On click, shows a progress dialog and sends a vote for this choice's name on the fragment's
 * comparysonId. The dialog is handed to VoteResultCallback, which closes it when the request
 * returns.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

class VoteClickListener implements View.OnClickListener {
		final ComparysonItemsAdapter parent;
		final ContactCard item;
		
		VoteClickListener(ComparysonItemsAdapter parent, ContactCard item) {
			super();
			this.parent = parent;
			this.item = item;
		}
		
		@Override
		public void onClick(View view) {
			ProgressDialog progress = DialogHelper.showProgressDialog(parent.fragment.getActivity());
			ComparysonApi.voteComparyson(parent.context, parent.fragment.comparysonId, item.getName(), new VoteResultCallback(this, progress));
		}
	}
