/*
 * Shows a new date picker dialog on each click, built by ModificaProfiloActivity.birthDatePickerOf
 * for the given activity.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Listener click: mostra la dialog del profilo
 */
public class ProfileFoundedDateClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public ProfileFoundedDateClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(final View view) {
        ModificaProfiloActivity.birthDatePickerOf(activity).show();
    }
}
// eof
