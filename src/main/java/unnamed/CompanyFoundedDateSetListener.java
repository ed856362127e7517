/*
 * Receives the day picked in a date dialog, turns it into a Date and writes it into the activity's
 * companyFoundedDateInput, formatted with the activity's own dateFormat.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cynenix.comparyson2.login.RegistrationActivity;

import java.util.Calendar;

/**
 * Writes the picked day into the founding date of the company form, as dd/MM/yyyy.
 */
public class CompanyFoundedDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RegistrationActivity activity;

    public CompanyFoundedDateSetListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // monthOfYear is zero-based as the picker delivers it, matching Calendar; the time of day
        // stays at the current time because only the date fields are set.
        date.set(year, monthOfYear, dayOfMonth);
        activity.companyFoundedDateInput.setText(activity.dateFormat.format(date.getTime()));
    }
}
