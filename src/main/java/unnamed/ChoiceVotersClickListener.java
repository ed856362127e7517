/*
 * On click, opens AuthorsFragment in content_frame. Its arguments are this choice's name as
 * scelta_id, a title string and the detail's user id. It is added to the back stack so Back
 * returns here. commitAllowingStateLoss lets the transaction run even after the activity's state
 * is saved.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import com.cynenix.comparyson2.R;

class ChoiceVotersClickListener implements View.OnClickListener {
		final ComparysonItemsAdapter parent;
		final ContactCard item;
		
		ChoiceVotersClickListener(ComparysonItemsAdapter parent, ContactCard item) {
			super();
			this.parent = parent;
			this.item = item;
		}
		
		@Override
		public void onClick(View v) {
			Fragment fragment = new AuthorsFragment();
			Bundle arguments = new Bundle(3);
			arguments.putString("scelta_id", item.getName());
			arguments.putString("titolo", parent.fragment.getString(R.string.title_hows_hit_for));
			arguments.putString("idUtente", parent.fragment.comparysonDetail.user.getUserId());
			fragment.setArguments(arguments);
			parent.fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commitAllowingStateLoss();
		}
	}
