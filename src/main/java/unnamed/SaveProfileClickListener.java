package unnamed;

import android.app.Activity;
import android.view.View;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

import java.text.ParseException;
import java.util.Date;

/**
 * Listener click salvataggio modifiche profilo
 */
public class SaveProfileClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public SaveProfileClickListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(final View v) {
        // The activity's context is cast to Activity to hide the keyboard before validating.
        ActivityUtils.hideKeyboard((Activity)activity.context);

        // Nothing is sent unless every field passes validation.
        if (AppUtils.validateFullForm(activity.context, activity.streetField, activity.cityField, activity.zipField, activity.firstNameField,
            activity.lastNameField, activity.birthDateField, activity.genderGroup, activity.phoneField, activity.nationId, activity.localityId)) {

            // Trasformo la data in un numero di secondi
            Date birthDate;
            // Stays 0 if parsing fails, and 0 is then sent. Division truncates: 1500000000123 ms
            // becomes 1500000000 s.
            long dateInSeconds = 0;

            try {
                birthDate = activity.dateFormat.parse(activity.birthDateField.getText().toString());
                dateInSeconds = birthDate.getTime() / 1000;

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Setto il genere
            if (activity.genderGroup.getCheckedRadioButtonId() == R.id.male_button2_id) {
                activity.gender = "m";
            } else {
                activity.gender = "f";
            }

            // nationId and localityId come from the profile load or from the pickers. A result is
            // reported only through SaveProfileCallback.
            ComparysonApi.updateProfile(activity.context,
                activity.firstNameField.getText().toString(),
                activity.lastNameField.getText().toString(),
                dateInSeconds,
                activity.gender,
                activity.phoneField.getText().toString(),
                activity.streetField.getText().toString(),
                activity.cityField.getText().toString(),
                activity.zipField.getText().toString(),
                activity.dateField.getText().toString(),
                activity.nationId,
                activity.localityId,
                new SaveProfileCallback(this));
        }
    }
}
// eof
