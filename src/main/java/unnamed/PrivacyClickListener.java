package unnamed;

import android.view.View;

/**
 * OnClickListener dedicato alla TextView privacy. Al click viene visualizzata la relativa pagina.
 *
 */
class PrivacyClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // PRIVACY is the topic key given to SiteActivity and must match what that screen expects.
        fragment.openSite("PRIVACY");
    }
}
