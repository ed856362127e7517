package unnamed;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Callback dettaglio profilo: carica la view e compila i campi profilo
 */
public class ProfileLoadCallback implements ResultCallback<Event> {
    final ModificaProfiloActivity activity;
    final ProgressDialog dialog;

    public ProfileLoadCallback(ModificaProfiloActivity owner, ProgressDialog dialog) {
        activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(final Exception e, final Event result) {

        // Spengo la progress dialog
        dialog.dismiss();

        // The dialog is dismissed before this check, so it closes on failure too.
        if (result != null) {
            // The nation and locality ids are read from the nationId and localityId fields of the
            // event.
            activity.selectedNationId = result.getNationId();
            activity.selectedLocalityId = result.getLocalityId();
            activity.addressInput.setText(result.getBio());

            // Accounts marked "PRIVATO" get the private layout. The view is added before filling
            // so its fields can be found.
            if (result.getAccountType().equals("PRIVATO")) {
                final View view = LayoutInflater.from(activity.context).inflate(R.layout.modifica_profilo_privato, null);
                activity.fragmentContainer.addView(view);
                ModificaProfiloActivity.populatePrivateFormFor(activity, result);

            } else {
                final View view = LayoutInflater.from(activity.context).inflate(R.layout.modifica_profilo_pubblico, null);
                activity.fragmentContainer.addView(view);
                ModificaProfiloActivity.populateCompanyFormFor(activity, result);
            }
        }
    }
}
// eof
