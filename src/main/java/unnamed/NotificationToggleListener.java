package unnamed;

import android.widget.CompoundButton;

import com.cynenix.comparyson2.NotificheActivity;

class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final NotificationSettingsHolder owner;

    NotificationToggleListener(NotificationSettingsHolder holder)
    {
        // Holds the settings holder whose activity saves the settings on every change.
        owner = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // Saves all four switches; the changed one is reverted if the save fails, and the revert
        // itself is not saved.
        if (owner.activity.reverting) return;
        NotificheActivity.updateSettings(owner.activity, (android.support.v7.widget.SwitchCompat) compoundButton);
    }
}
