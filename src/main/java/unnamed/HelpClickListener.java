package unnamed;

import android.view.View;

/**
 * OnClickListener dedicata alla TextView help. Al click viene visualizzata un'apposita
 * dialog.
 *
 */
class HelpClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    HelpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows DialogHelper's edit dialog for the current activity.
        DialogHelper.showEditDialog(fragment.getActivity());
    }
}
