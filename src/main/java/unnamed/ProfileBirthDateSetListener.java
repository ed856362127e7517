/*
 * Turns the day chosen in a DatePickerDialog into text in ModificaProfiloActivity's
 * birthDateInput.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cynenix.comparyson2.profilo.ModificaProfiloActivity;

import java.util.Calendar;

/**
 * Writes the picked day into the birth date of the private form, as dd/MM/yyyy.
 */
public class ProfileBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ModificaProfiloActivity activity;

    public ProfileBirthDateSetListener(ModificaProfiloActivity owner) {
        activity = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // Both DatePicker and Calendar count months from 0, so picking 3 March 1990 arrives as
        // 1990, 2, 3 and is set as is.
        date.set(year, monthOfYear, dayOfMonth);
        activity.birthDateInput.setText(activity.dateFormat.format(date.getTime()));
    }
}
