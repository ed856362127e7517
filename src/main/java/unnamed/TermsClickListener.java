package unnamed;

import android.view.View;

/**
 * OnClickListener dedicato alla TextView termini. Al click viene visualizzata la relativa pagina.
 *
 */
class TermsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    TermsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // TERMS is the topic key given to SiteActivity and must match what that screen expects.
        fragment.openSite("TERMS");
    }
}
