/*
 * Feeds fetched countries to the activity's adapter, placing them before any already listed.
 */
package unnamed;

import com.cynenix.comparyson2.profilo.NazioniActivity;

import java.util.ArrayList;

public class NazioniCallback implements ResultCallback<ArrayList<Country>> {
    final NazioniActivity activity;

    public NazioniCallback(NazioniActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, ArrayList<Country> countries) {
        // A null list, as after a failed request, leaves the adapter unchanged.
        if (countries != null) {
            activity.adapter.addItems(countries, 0);
        }
    }
}
