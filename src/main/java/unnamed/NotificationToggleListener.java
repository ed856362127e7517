package unnamed;

import android.widget.CompoundButton;

import com.cynenix.comparyson2.NotificheActivity;

class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final NotificationSettingsHolder owner;

    NotificationToggleListener(NotificationSettingsHolder holder)
    {
        // Holds the settings holder whose firstToggle is reported on every change.
        owner = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // Both arguments are ignored; it always forwards the firstToggle reached through owner.b.
        NotificheActivity.a(owner.b, owner.b.firstToggle);
    }
}
