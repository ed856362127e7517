package unnamed;

import java.util.ArrayList;

/**
 * Callback download notifiche
 */
class NotificationsPageCallback implements ResultCallback<ArrayList<ItemBundle>> {
    final NotificationsFragment fragment;
    final int loadType;

    NotificationsPageCallback(NotificationsFragment owner, int loadType) {
        fragment = owner;
        this.loadType = loadType;
    }

    @Override
    public void onResult(final Exception e, final ArrayList<ItemBundle> result) {
        // A null or empty result leaves the list untouched, and a failed page is asked for again at
        // the next scroll. A refresh stops the spinner whatever the outcome.
        if (result != null) {
            if (result.size() > 0) {
                fragment.handleLoaded(loadType, result);
            }
        } else {
            fragment.loading = false;
        }
        if (loadType == 1) {
            fragment.refreshLayout.setRefreshing(false);
        }
        // Runs whatever the outcome, so offset always matches the rows shown.
        fragment.offset = fragment.adapter.getItemCount();
    }
}
// eof
