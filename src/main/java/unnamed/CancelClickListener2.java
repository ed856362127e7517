package unnamed;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {

    final SettingsFragment fragment;

    CancelClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An AlertDialog closes itself after a button click, so nothing is needed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
