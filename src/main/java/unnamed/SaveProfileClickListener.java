/*
 * Saves the edited profile: it hides the keyboard, validates the whole form, converts the founded
 * date to epoch seconds and maps the gender radio group to "m" or "f". It then sends every field,
 * with the selected nation and locality ids, to the update API, and SaveProfileCallback reports
 * the result.
 */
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
        // The activity's context must be an Activity for this cast.
        ActivityUtils.hideKeyboard((Activity)activity.context);

        if (AppUtils.validateFullForm(activity.context, activity.companyNameInput, activity.companyVatInput, activity.companyAddressInput, activity.companyPhoneInput,
            activity.companyEmailInput, activity.companyFoundedDateInput, activity.genderGroup, activity.companyRepresentativeNameInput, activity.selectedNationId, activity.selectedLocalityId)) {

            // Trasformo la data in un numero di secondi
            Date birthDate;
            // Stays 0 when the date text does not parse, and 0 is then sent as the date.
            long dateInSeconds = 0;

            try {
                birthDate = activity.dateFormat.parse(activity.companyFoundedDateInput.getText().toString());
                // getTime gives milliseconds since the epoch; dividing by 1000 gives seconds, so
                // 1000000000000 ms becomes 1000000000.
                dateInSeconds = birthDate.getTime() / 1000;

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Setto il genere
            if (activity.genderGroup.getCheckedRadioButtonId() == R.id.company_male_button) {
                activity.gender = "m";
            } else {
                // Any checked id other than company_male_button, including -1 when nothing is
                // checked, yields "f".
                activity.gender = "f";
            }

            ComparysonApi.updateProfile(activity.context,
                activity.companyPhoneInput.getText().toString(),
                activity.companyEmailInput.getText().toString(),
                dateInSeconds,
                activity.gender,
                activity.companyRepresentativeNameInput.getText().toString(),
                activity.companyNameInput.getText().toString(),
                activity.companyVatInput.getText().toString(),
                activity.companyAddressInput.getText().toString(),
                activity.addressInput.getText().toString(),
                activity.selectedNationId,
                activity.selectedLocalityId,
                new SaveProfileCallback(this));
        }
    }
}
// eof
