/*
 * Opens the settings login dialog, whose positive button is wired to LoginDialogListener, when the
 * login entry is clicked.
 */
package unnamed;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    LoginClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoginDialog();
    }
}
