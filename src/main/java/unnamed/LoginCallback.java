/*
 * Result callback passed to the changePassword request sent from the settings login dialog.
 */
package unnamed;

class LoginCallback implements ResultCallback<Boolean> {

    final LoginDialogListener listener;

    LoginCallback(LoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Exception error, Boolean result) {

    }
}
