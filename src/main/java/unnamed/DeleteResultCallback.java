package unnamed;

class DeleteResultCallback implements ResultCallback<Boolean> {

    final DeleteConfirmListener parent;

    DeleteResultCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * The outcome is not acted on; the screen does not change after a report.
     */
    @Override
    public void onResult(Exception e, Boolean result) {
    }

}
