package unnamed;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * Puts the form of the checked user type into the container, then binds its fields.
 */
public class RegistrationRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RegistrationActivity activity;

    public RegistrationRadioChangeListener(RegistrationActivity owner) {
        activity = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The form of the other type goes, so findViewById sees only one set of fields.
        activity.containerLayout.removeAllViews();
        LayoutInflater.from(activity.context).inflate(checkedId == R.id.radio_private_user ? R.layout.modifica_profilo_privato : R.layout.modifica_profilo_pubblico, activity.containerLayout, true);
        RegistrationActivity.initFormViewsFor(activity);
    }
}
