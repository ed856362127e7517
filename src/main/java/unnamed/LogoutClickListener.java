/*
 * Logout click: the API is asked to unsubscribe the user first, and LogoutCallback clears the
 * local login only when that succeeds.
 */
package unnamed;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ComparysonApi.unsubscribeUser(fragment.getActivity(), new LogoutCallback(this));
    }
}
