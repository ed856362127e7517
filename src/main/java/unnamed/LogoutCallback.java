/*
 * On a true result the settings fragment logs out; on false the user stays on the settings screen.
 */
package unnamed;

class LogoutCallback implements ResultCallback<Boolean> {

    final LogoutClickListener listener;

    LogoutCallback(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Exception error, Boolean result) {
        if(result){
            listener.fragment.logout();
        }
    }
}
