/*
 * Negative button of the delete dialog; AlertDialog closes itself on any button click, so the
 * dialog closes without further work here.
 */
package unnamed;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final SettingsFragment fragment;

    DismissClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
