/*
 * Opens the locality picker for the selected nation, or shows a toast asking the user to pick a
 * nation first when none is selected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.profilo.LocalitaActivity;
import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Listener click scelta località: apre la relativa activity
 */
public class LocalityPickerClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public LocalityPickerClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {

        // The picker receives the nation id as "idNazione" and is started with request code 1, the
        // same code the nation picker uses.
        if (activity.selectedNationId != null) {
            final Intent intent2 = new Intent(activity.context, LocalitaActivity.class);
            intent2.putExtra("idNazione", activity.selectedNationId);
            activity.startActivityForResult(intent2, 1);
        }
        else {
            Toast.makeText(activity.context, activity.getString(R.string.select_nation_first), Toast.LENGTH_SHORT).show();
        }
    }
}
// eof
