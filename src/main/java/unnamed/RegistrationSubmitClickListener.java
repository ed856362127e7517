/*
 * Submit button of the registration screen: it reads the checked user-type radio and calls the
 * activity's matching static registration method.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * Sends the registration of the user type checked in userTypeGroup.
 */
public class RegistrationSubmitClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    public RegistrationSubmitClickListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (activity.userTypeGroup.getCheckedRadioButtonId() == R.id.radio_private_user) {
            RegistrationActivity.registerPrivateUserFor(activity);
        } else {
            // Any other checked id goes the company route, including -1 when no radio is checked.
            RegistrationActivity.registerCompanyUserFor(activity);
        }
    }
}
