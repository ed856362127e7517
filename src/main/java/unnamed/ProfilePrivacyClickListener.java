/*
 * Opens the site page keyed "PRIVACY" through ModificaProfiloActivity.startSiteActivityFor on each
 * click; the terms listener uses the same helper with "TERMS".
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Listener click privacy: apre pagina privacy
 */
public class ProfilePrivacyClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public ProfilePrivacyClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View view) {
        ModificaProfiloActivity.startSiteActivityFor(activity, "PRIVACY");
    }
}
// eof
