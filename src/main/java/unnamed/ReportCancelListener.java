/*
 * Negative-button handler for the report dialog; onClick does nothing of its own.
 */
package unnamed;

import android.content.DialogInterface;

class ReportCancelListener implements DialogInterface.OnClickListener {

    final ReportClickListener parent;

    ReportCancelListener(ReportClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

}
