package unnamed;

import android.view.View;

/**
 * OnClickListener dedicato alla TextView faq. Al click viene visualizzata la relativa pagina.
 *
 */
class FaqClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    FaqClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // FAQS is the topic key given to SiteActivity and must match what that screen expects.
        fragment.openSite("FAQS");
    }
}
