package unnamed;

import android.app.ProgressDialog;

import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * Answer of the company registration: closes the progress dialog, and the screen on success.
 */
public class RegistrationResultCallback implements ResultCallback<Boolean> {
    final RegistrationActivity activity;
    final ProgressDialog dialog;

    public RegistrationResultCallback(RegistrationActivity owner, ProgressDialog dialog) {
        activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Exception e, Boolean result) {
        dialog.dismiss();
        if (result) {
            activity.finish();
        }
    }
}
