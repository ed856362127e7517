/*
 * Routes a click on a notification row to MainActivity by type: a new follower opens that user's
 * profile from details, a vote or an ended item calls openComparyson with the extras title, and a
 * comment opens the comments for that title. Any other type, such as NEW_REPORT, does nothing, and
 * the fragment's host must be a MainActivity for the cast to hold.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.MainActivity;

/**
 * Listener click notifica: apre il post corrispondente
 */
class NotificationClickListener implements View.OnClickListener {
    final NotificationsAdapter adapter;
    final ItemBundle notification;

    NotificationClickListener(NotificationsAdapter owner, ItemBundle notification) {
        adapter = owner;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        if (notification.item.getType().equals("NEW_FOLLOWER")) {
            ((MainActivity)adapter.fragment.getActivity()).openUserProfile(notification.details.getCode());

        } else if (notification.item.getType().equals("NEW_VOTE")) {
            ((MainActivity)adapter.fragment.getActivity()).openComparyson(notification.extras.getTitle());

        } else if (notification.item.getType().equals("NEW_COMMENT")) {
            ((MainActivity)adapter.fragment.getActivity()).openComparysonComments(notification.extras.getTitle());

        } else if (notification.item.getType().equals("END_COMPARYSON")) {
            ((MainActivity)adapter.fragment.getActivity()).openComparyson(notification.extras.getTitle());

        }
    }
}
// eof
