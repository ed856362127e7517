/*
 * Positive button of the settings login dialog: it reads the two fields the dialog inflated and,
 * when both are non-empty, sends them to ComparysonApi.changePassword with a LoginCallback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

class LoginDialogListener implements DialogInterface.OnClickListener {

    final SettingsFragment fragment;
    final EditText emailField;
    final EditText passwordField;

    LoginDialogListener(
            SettingsFragment fragment,
            EditText emailField,
            EditText passwordField
    ) {
        this.fragment = fragment;
        this.emailField = emailField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The keyboard is hidden before the check, so it also goes away when no request is sent.
        ActivityUtils.hideKeyboard(fragment.getActivity());

        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();

        // An empty email or password sends nothing; the dialog still closes, as AlertDialog
        // dismisses on any button.
        if(email.length() > 0 && password.length() > 0){
            ComparysonApi.changePassword(
                    fragment.getActivity(),
                    email,
                    password,
                    new LoginCallback(this));
        }
    }
}
