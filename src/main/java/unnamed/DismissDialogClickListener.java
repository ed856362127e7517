/*
 * Close-button handler for the info dialog that dismisses the AlertDialog it was given; the parent
 * reference is stored but not read here.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final ComparysonInfoClickListener parent;
    final AlertDialog dialog;

    DismissDialogClickListener(ComparysonInfoClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
