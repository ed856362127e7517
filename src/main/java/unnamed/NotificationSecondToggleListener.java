package unnamed;

import android.widget.CompoundButton;

import com.cynenix.comparyson2.NotificheActivity;

class NotificationSecondToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final NotificationSettingsHolder owner;

    NotificationSecondToggleListener(NotificationSettingsHolder holder)
    {
        // Holds the settings holder whose secondToggle is reported on every change.
        owner = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // Both arguments are ignored; it always forwards the secondToggle reached through owner.b.
        NotificheActivity.a(owner.b, owner.b.secondToggle);
    }
}
