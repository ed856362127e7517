/*
 * On a dialog click, reports the parent listener's fragment's comparyson through ComparysonApi; a
 * ReportResultCallback built on this listener gets the answer.
 */
package unnamed;

import android.content.DialogInterface;

class ReportConfirmListener implements DialogInterface.OnClickListener {

    final ReportClickListener parent;

    ReportConfirmListener(ReportClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ComparysonApi.reportComparyson(parent.fragment.getActivity(), parent.fragment.comparysonId, new ReportResultCallback(this));
    }

}
