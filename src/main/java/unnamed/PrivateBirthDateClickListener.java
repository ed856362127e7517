/*
 * Click handler of the private form's birth date field on RegistrationActivity.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * Shows the date picker of the form on screen.
 */
public class PrivateBirthDateClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    public PrivateBirthDateClickListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View view) {
        // A dialog is obtained from birthDatePickerOf on each click and shown at once.
        RegistrationActivity.birthDatePickerOf(activity).show();
    }
}
