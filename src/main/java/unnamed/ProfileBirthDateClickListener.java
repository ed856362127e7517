package unnamed;

import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

/**
 * Listener click: mostra la dialog del profilo
 */
public class ProfileBirthDateClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public ProfileBirthDateClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(final View view) {
        // Uses the same dialog builder as ProfileFoundedDateClickListener, with a new dialog on every
        // click.
        ModificaProfiloActivity.birthDatePickerOf(activity).show();
    }
}
// eof
