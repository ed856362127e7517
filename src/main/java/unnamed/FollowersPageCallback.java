/*
 * Receives a page of followers for AuthorsFragment: a non-null result goes to handleLoaded with
 * the stored load type, and offset then moves to the new item count; a null result clears loading.
 */
package unnamed;

import java.util.ArrayList;

class FollowersPageCallback implements ResultCallback<ArrayList<Event>> {
    final AuthorsFragment fragment;
    final int loadType;

    FollowersPageCallback(AuthorsFragment owner, int loadType) {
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
