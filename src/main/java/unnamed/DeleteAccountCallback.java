/*
 * Handles the deactivation result: when the API reports true, the settings fragment logs out,
 * which clears the saved login flag and returns to the login screen.
 */
package unnamed;

class DeleteAccountCallback implements ResultCallback<Boolean> {

    final DeleteAccountClickListener listener;

    DeleteAccountCallback(DeleteAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Exception error, Boolean result) {
        if (result) {
            //effettuare il logout
            listener.fragment.logout();
        }
    }
}
