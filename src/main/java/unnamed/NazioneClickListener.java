/*
 * Returns the tapped country to the caller of the hosting activity: its id and name go into the
 * activity's resultIntent, the result is set with code 1, and the activity finishes.
 */
package unnamed;

import android.view.View;

class NazioneClickListener implements View.OnClickListener {
    final NazioniAdapter adapter;
    final Country nazione;

    NazioneClickListener(NazioniAdapter adapter, Country nazione) {
        this.adapter = adapter;
        this.nazione = nazione;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.resultIntent.putExtra("idNazione", nazione.getId());
        adapter.activity.resultIntent.putExtra("nomeNazione", nazione.getName());
        adapter.activity.setResult(1, adapter.activity.resultIntent);
        adapter.activity.finish();
    }
}
