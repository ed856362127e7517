package unnamed;

import com.cynenix.comparyson2.NotificheActivity;

/**
 * Gives the switch listeners their NotificheActivity.
 */
class NotificationSettingsHolder {
    final NotificheActivity b;

    NotificationSettingsHolder(NotificheActivity activity) {
        b = activity;
    }
}
