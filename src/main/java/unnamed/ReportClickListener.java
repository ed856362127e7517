/*
 * Report button of the comparyson detail: it builds an AlertDialog whose positive button calls
 * ReportConfirmListener, which sends the report, while cancel goes to ReportCancelListener.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cynenix.comparyson2.R;

class ReportClickListener implements View.OnClickListener {

    final ComparysonDetailFragment fragment;

    ReportClickListener(ComparysonDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The dialog uses the fragment's activity as its context, so the fragment must be attached
     * when this runs.
     */
    @Override
    public void onClick(View view) {
        // Asks for confirmation first. Only the positive button sends a report; the negative one
        // does nothing.
        new AlertDialog.Builder(fragment.getActivity()).setTitle(fragment.getString(R.string.title_report_comparyson)).setMessage(fragment.getString(R.string.question_report_comparyson)).setNegativeButton(fragment.getString(R.string.title_cancel), new ReportCancelListener(this)).setPositiveButton(fragment.getString(R.string.title_report), new ReportConfirmListener(this)).show();
    }

}
