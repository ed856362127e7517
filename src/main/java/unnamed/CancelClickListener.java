package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    CancelClickListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    /**
     * No action; the dialog closes on its own when the button is pressed.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

}
