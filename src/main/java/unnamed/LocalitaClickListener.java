/*
 * Returns the clicked locality to the caller by putting its code and label as "idLocalita" and
 * "nomeLocalita" on the activity's intent, setting result code 2 and finishing the activity.
 */
package unnamed;

import android.view.View;

/**
 * Listener click località: torna al profilo
 */
class LocalitaClickListener implements View.OnClickListener {
    final LocalitaAdapter adapter;
    final CodeLabel locality;

    LocalitaClickListener(LocalitaAdapter owner, CodeLabel locality) {
        adapter = owner;
        this.locality = locality;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.intent.putExtra("idLocalita", locality.getCode());
        adapter.activity.intent.putExtra("nomeLocalita", locality.getLabel());
        adapter.activity.setResult(2, adapter.activity.intent);
        adapter.activity.finish();
    }
}
// eof
