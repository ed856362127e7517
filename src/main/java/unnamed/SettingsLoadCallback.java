/*
 * Handles the answer to NotificheActivity's settings load: it closes the progress dialog and, on
 * success, copies the four server flags onto the switches. After that it gives each switch its own
 * toggle listener, all built on one NotificationSettingsHolder.
 */
package unnamed;

import android.app.ProgressDialog;

import com.cynenix.comparyson2.NotificheActivity;
import com.google.gson.JsonObject;

/**
 * Shows the loaded settings ("1" or "0" each) on the four switches, then attaches the listeners,
 * so setting the switches here saves nothing. After a failed load the switches save nothing.
 */
public class SettingsLoadCallback implements ResultCallback<JsonObject> {
    final NotificheActivity activity;
    final ProgressDialog dialog;

    public SettingsLoadCallback(NotificheActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        // Dismissed before the result is checked, so the dialog also closes when the load fails.
        dialog.dismiss();
        if (result != null && result.get("success").getAsBoolean()) {
            JsonObject data = result.getAsJsonObject("data");
            // A switch is checked only when its value is exactly "1". "0", "true" or any other
            // string leaves it off.
            activity.followerSwitch.setChecked(JsonUtils.getString(data.get("follower")).equals("1"));
            activity.voteSwitch.setChecked(JsonUtils.getString(data.get("vote")).equals("1"));
            activity.comparysonSwitch.setChecked(JsonUtils.getString(data.get("comparyson")).equals("1"));
            activity.commentSwitch.setChecked(JsonUtils.getString(data.get("comment")).equals("1"));

            // The four listeners share this single holder, built from the activity.
            NotificationSettingsHolder holder = new NotificationSettingsHolder(activity);
            activity.voteSwitch.setOnCheckedChangeListener(new NotificationToggleListener(holder));
            activity.commentSwitch.setOnCheckedChangeListener(new NotificationToggleListener(holder));
            activity.followerSwitch.setOnCheckedChangeListener(new NotificationToggleListener(holder));
            activity.comparysonSwitch.setOnCheckedChangeListener(new NotificationToggleListener(holder));
        }
    }
}
