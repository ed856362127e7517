package unnamed;

import android.view.View;

/**
 * OnClickListener dedicato alla TextView delete. Al click viene visualizzata la dialog di conferma
 * dell'azione di delete dell'utenza dal portale.
 *
 */
class ShowDeleteDialogClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ShowDeleteDialogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the confirmation dialog is shown here. Nothing is sent until the user presses OK.
        fragment.showDeleteDialog();
    }
}
