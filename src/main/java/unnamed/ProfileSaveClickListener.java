/*
 * Saves the edited profile from ModificaProfiloActivity once its form passes validation, sending
 * the collected fields to ComparysonApi.updateProfile and reporting the outcome through
 * ProfileSaveCallback.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

import java.text.ParseException;
import com.cynenix.comparyson2.R;

public class ProfileSaveClickListener implements View.OnClickListener {
    final ModificaProfiloActivity activity;

    public ProfileSaveClickListener(ModificaProfiloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before validation so it does not cover any message shown.
        ActivityUtils.hideKeyboard((Activity) activity.context);
        if (AppUtils.validatePartialForm(activity.context, activity.firstNameInput, activity.surnameInput, activity.birthDateInput, activity.privateGenderGroup, activity.fiscalCodeInput, activity.selectedNationId, activity.selectedLocalityId)) {
            long time = 0;
            try {
                // Stored as epoch seconds: the parsed milliseconds are divided by 1000, and a
                // parse failure leaves the time at 0.
                time = activity.dateFormat.parse(activity.birthDateInput.getText().toString()).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Any checked id other than R.id.male_gender_button, including none, is sent as "f".
            if (activity.privateGenderGroup.getCheckedRadioButtonId() == R.id.male_gender_button) {
                activity.gender = "m";
            } else {
                activity.gender = "f";
            }
            // The three null arguments are sent unset; the nation and locality ids come from the
            // activity's current selection.
            ComparysonApi.updateProfile(activity.context, activity.firstNameInput.getText().toString(), activity.surnameInput.getText().toString(), time, activity.gender, activity.fiscalCodeInput.getText().toString(), null, null, null, activity.addressInput.getText().toString(), activity.selectedNationId, activity.selectedLocalityId, new ProfileSaveCallback(this));
        }
    }
}
