package unnamed;

import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Listener click termini e condizioni: apre pagina termini e condizioni
 */
public class TermsClickListener2 implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public TermsClickListener2(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        ModificaProfiloActivity.startSiteActivityFor(activity, "TERMS");
    }
}
// eof
