package unnamed;

import android.view.View;

/**
 * OnClickListener dedicato alla TextView contatti. Al click viene visualizzata la relativa pagina.
 *
 */
class ContactsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ContactsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // CONTACTS is the topic key given to SiteActivity and must match what that screen expects.
        fragment.openSite("CONTACTS");
    }
}
