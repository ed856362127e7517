/*
 * Receives a page of voters for AuthorsFragment: a non-null result goes to handleLoaded before
 * offset moves to the item count; a null result clears loading so the next scroll can retry.
 */
package unnamed;

import java.util.ArrayList;

class VotersPageCallback implements ResultCallback<ArrayList<Event>> {
    final AuthorsFragment fragment;
    final int loadType;

    VotersPageCallback(AuthorsFragment owner, int loadType) {
        fragment = owner;
        this.loadType = loadType;
    }

    @Override
    public void onResult(final Exception e, final ArrayList<Event> result) {
        if (result != null) {
            fragment.handleLoaded(loadType, result);
            fragment.offset = fragment.adapter.getItemCount();
        } else {
            // A failed page is asked for again at the next scroll.
            fragment.loading = false;
        }
    }
}
// eof
