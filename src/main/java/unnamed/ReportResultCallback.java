/*
 * Callback for the report request; onResult reads neither the error nor the answer.
 */
package unnamed;

class ReportResultCallback implements ResultCallback<Boolean> {

    final ReportConfirmListener parent;

    ReportResultCallback(ReportConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Exception e, Boolean result) {
    }

}
