package unnamed;

import android.view.View;

/**
 * Settings row "help": shows the help dialog, as the login screen's help does.
 */
class SettingsHelpClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SettingsHelpClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showEditDialog(fragment.getActivity());
    }
}
