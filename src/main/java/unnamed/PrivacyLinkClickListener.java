/*
 * A click on the registration screen's privacy link hands off to RegistrationActivity.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * Opens the privacy page from the registration screen.
 */
public class PrivacyLinkClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    public PrivacyLinkClickListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // The static helper gets this listener's activity and the "PRIVACY" key.
        RegistrationActivity.startSiteActivityFor(activity, "PRIVACY");
    }
}
