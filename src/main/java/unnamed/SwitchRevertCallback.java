package unnamed;

import android.support.v7.widget.SwitchCompat;

import com.cynenix.comparyson2.NotificheActivity;

public class SwitchRevertCallback implements ResultCallback<Boolean>
{
    final NotificheActivity activity;
    final SwitchCompat switchView;

    public SwitchRevertCallback(NotificheActivity activity, SwitchCompat activeSwitch)
    {
        this.activity = activity;
        switchView = activeSwitch;
    }

    @Override
    public void onResult(Exception e, Boolean result)
    {
        // A null or false result inverts the switch's checked state, and true leaves it alone. e
        // is never consulted. The switch listeners save nothing while the revert runs.
        if (result == null || !result)
        {
            activity.reverting = true;
            switchView.setChecked(!switchView.isChecked());
            activity.reverting = false;
        }
    }
}
