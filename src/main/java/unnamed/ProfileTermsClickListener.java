package unnamed;

import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Listener click termini e condizioni: apre pagina termini e condizioni
 */
public class ProfileTermsClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public ProfileTermsClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        ModificaProfiloActivity.startSiteActivityFor(activity, "TERMS");
    }
}
// eof
