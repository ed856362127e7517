/*
 * Positive button of the delete confirmation dialog: it asks the API to deactivate the current
 * user, with a callback that logs out on success.
 */
package unnamed;

import android.content.DialogInterface;

class DeleteAccountClickListener implements DialogInterface.OnClickListener {

    final SettingsFragment fragment;

    DeleteAccountClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ComparysonApi.deactivateUser(fragment.getActivity(), new DeleteAccountCallback(this));
    }
}
