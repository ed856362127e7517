package unnamed;

import android.view.View;

import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * Opens the terms and conditions page from the registration screen.
 */
public class TermsLinkClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    public TermsLinkClickListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        RegistrationActivity.startSiteActivityFor(activity, "TERMS");
    }
}
