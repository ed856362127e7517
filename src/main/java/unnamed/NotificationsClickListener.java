package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.NotificheActivity;

/**
 * OnClickListener dedicato alla TextView notifications. Al click viene visualizzata l'activity contenente
 * l'elenco delle notifiche
 *
 */
class NotificationsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    NotificationsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is used as context, so the click must arrive while the fragment
        // is attached. No extras are passed to the notifications screen.
        Intent intent = new Intent(fragment.getActivity(),
                NotificheActivity.class);
        fragment.startActivity(intent);
    }
}
