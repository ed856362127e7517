/*
 * Replaces the locality list with the downloaded result, clearing before inserting at 0; a null
 * result leaves the current list unchanged.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Callback download località.
 */
class LocalitaLoadCallback implements ResultCallback<ArrayList<CodeLabel>> {
    final LocalitaController owner;

    LocalitaLoadCallback(LocalitaController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final Exception e, final ArrayList<CodeLabel> result) {
        if (result != null) {
            owner.screen.adapter.clearItems();
            owner.screen.adapter.insertItems(result, 0);
        }
    }
}
// eof
