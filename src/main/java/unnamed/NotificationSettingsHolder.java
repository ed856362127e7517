package unnamed;

import com.cynenix.comparyson2.NotificheActivity;

/**
 * Gives the switch listeners their NotificheActivity.
 */
class NotificationSettingsHolder {
    final NotificheActivity activity;

    NotificationSettingsHolder(NotificheActivity activity) {
        this.activity = activity;
    }
}
