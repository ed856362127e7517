/*
 * Turns the day chosen in a DatePickerDialog into text in RegistrationActivity's
 * privateBirthDateInput.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cynenix.comparyson2.login.RegistrationActivity;

import java.util.Calendar;

/**
 * Writes the picked day into the birth date of the private form, as dd/MM/yyyy.
 */
public class PrivateBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RegistrationActivity activity;

    public PrivateBirthDateSetListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // monthOfYear is zero-based in both DatePicker and Calendar, so it passes unchanged: 2000,
        // 0, 15 is 15 January 2000. Hour and minute keep the current time.
        date.set(year, monthOfYear, dayOfMonth);
        activity.privateBirthDateInput.setText(activity.dateFormat.format(date.getTime()));
    }
}
