package unnamed;

import android.view.View;

/**
 * OnClickListener dedicato alla TextView about. Al click viene visualizzata la relativa pagina.
 *
 */
class AboutClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    AboutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ABOUT is the topic key given to SiteActivity and must match what that screen expects.
        fragment.openSite("ABOUT");
    }
}
