package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Set while the follow button keeps its avatar_edit text, i.e. on the user's own profile: opens
 * the profile editor.
 */
class EditProfileClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    EditProfileClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ModificaProfiloActivity.class);
        fragment.startActivity(intent);
    }
}
