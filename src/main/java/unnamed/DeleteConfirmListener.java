package unnamed;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reports by comparysonId, so it works even before the detail has loaded.
        ComparysonApi.reportComparyson(parent.fragment.getActivity(), parent.fragment.comparysonId, new DeleteResultCallback(this));
    }

}
