/*
 * Opens DettaglioActivity with "tipo" set to "user" and the owner's id as "idUtente"; clicks
 * before the detail has loaded are ignored, because comparysonDetail is still null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.DettaglioActivity;

class UserProfileClickListener implements View.OnClickListener {

    final ComparysonDetailFragment fragment;

    UserProfileClickListener(ComparysonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.comparysonDetail != null) {
            Intent intent = new Intent(fragment.getActivity(), DettaglioActivity.class);
            intent.putExtra("tipo", "user");
            intent.putExtra("idUtente", fragment.comparysonDetail.owner.getId());
            fragment.startActivity(intent);
        }
    }

}
