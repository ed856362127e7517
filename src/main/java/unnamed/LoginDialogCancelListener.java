/*
 * Cancel button of the settings login dialog; the dialog is built non-cancelable, so back and
 * outside touches do not close it, only its buttons do.
 */
package unnamed;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener {

    final SettingsFragment fragment;

    LoginDialogCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
