/*
 * Opens the nation picker from the profile edit screen with startActivityForResult and request
 * code 1, so the chosen nation comes back to that activity's result handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;
import com.cynenix.comparyson2.profilo.NazioniActivity;

/**
 * Listener click scelta nazione: apre activity scelta nazione
 */
public class CountryPickerClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public CountryPickerClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity.context, NazioniActivity.class);
        activity.startActivityForResult(intent, 1);
    }

}
// eof
