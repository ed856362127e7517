package unnamed;

import android.view.View;

/**
 * Settings row "help": shows the help dialog, as the login screen's help does.
 */
class HelpClickListener2 implements View.OnClickListener {

    final SettingsFragment fragment;

    HelpClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showEditDialog(fragment.getActivity());
    }
}
