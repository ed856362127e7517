/*
 * Edits the signed-in user's profile. onCreate binds the shared views (nation and locality labels,
 * save button, address field), shows a progress dialog and calls ComparysonApi.loadProfile with a
 * ProfileLoadCallback. The static ...For bridges let code outside the class fill either the
 * private-person form or the company form. Nation and locality are chosen in other screens and
 * come back through onActivityResult, which stores their ids in public fields.
 */
package com.cynenix.comparyson2.profilo;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.SiteActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.UiUtils;
import unnamed.UserProfile;
import unnamed.ProfilePrivacyClickListener;
import unnamed.ProfileFoundedDateClickListener;
import unnamed.SaveProfileClickListener;
import unnamed.ProfileTermsClickListener;
import unnamed.ProfileLoadCallback;
import unnamed.CountryPickerClickListener;
import unnamed.LocalityPickerClickListener;
import unnamed.ProfileBirthDateSetListener;
import unnamed.ProfileBirthDateClickListener;
import unnamed.ProfileSaveClickListener;
import unnamed.ProfileFoundedDateSetListener;
import unnamed.DialogHelper;
import unnamed.GcmRegistry;
import unnamed.ActivityUtils;
import unnamed.ComparysonApi;

public class ModificaProfiloActivity extends AppCompatActivity {

    /**
     * Set only by onActivityResult and null until the user picks a nation; the locality id below
     * works the same way.
     */
    public String selectedNationId;
    public String selectedLocalityId;

    String selectedNationName;
    String selectedLocalityName;

    public Context context;
    public RadioGroup genderGroup;
    public RadioGroup privateGenderGroup;
    public FrameLayout fragmentContainer;

    public EditText companyNameInput;
    public EditText companyFoundedDateInput;
    public EditText birthDateInput;
    public EditText firstNameInput;
    public EditText addressInput;
    public EditText companyPhoneInput;
    public EditText companyEmailInput;
    public EditText companyAddressInput;
    public EditText fiscalCodeInput;
    public EditText surnameInput;
    public EditText companyRepresentativeNameInput;
    public EditText companyVatInput;

    RadioButton privateMaleButton;
    RadioButton privateFemaleButton;
    RadioButton maleButton;
    RadioButton femaleButton;
    Button saveButton;

    TextView termsLinkView;
    TextView privacyLinkView;
    TextView nationView;
    TextView localityView;
    private DatePickerDialog birthDatePicker;
    public String gender = "";
    /**
     * Pattern dd/MM/yyyy in the default locale; both populate methods use it to show the stored
     * date.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifica_profilo);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Toolbar setup is wrapped so that a missing toolbar or action bar only logs a stack trace
        // instead of aborting onCreate.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        termsLinkView = (TextView) findViewById(R.id.text_registrazione);
        privacyLinkView = (TextView) findViewById(R.id.text_login);

        context = this;

        privacyLinkView.setOnClickListener(new ProfilePrivacyClickListener(this));
        termsLinkView.setOnClickListener(new ProfileTermsClickListener(this));

        fragmentContainer = (FrameLayout) findViewById(R.id.registration_form_container);

        // Bound before the load starts because both populate methods write to nationView and
        // localityView and attach a listener to saveButton; calling either of them before this
        // point would fail on a null view.
        nationView = (TextView) findViewById(R.id.nation_button);
        localityView = (TextView) findViewById(R.id.city_button);
        saveButton = (Button) findViewById(R.id.save_button);

        addressInput = (EditText) findViewById(R.id.address_field);

        // The dialog is handed to the load callback along with this activity; until a populate
        // method runs, the save button has no listener and does nothing.
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(this);
        ComparysonApi.loadProfile(this, new ProfileLoadCallback(this, progressDialog));

        nationView.setOnClickListener(new CountryPickerClickListener(this));
        localityView.setOnClickListener(new LocalityPickerClickListener(this));

        GcmRegistry.sendScreenView(this, "Profilo");

    }

    /**
     * Mapping used here: getCategory goes to first_name_field, getTag to surname_field, getBirthDate
     * to the birth date, getGender to gender, getTime to the fiscal code, and getNation and
     * getLocality to the nation and locality labels. Saving must read the fields back in the same
     * pairing.
     */
    private void populatePrivateForm(UserProfile profile) {


        firstNameInput = (EditText) findViewById(R.id.first_name_field);
        surnameInput = (EditText) findViewById(R.id.surname_field);
        birthDateInput = (EditText) findViewById(R.id.birthdate_field);
        privateGenderGroup = (RadioGroup) findViewById(R.id.private_gender_radio_group);
        fiscalCodeInput = (EditText) findViewById(R.id.fiscal_code_field);
        privateMaleButton = (RadioButton) findViewById(R.id.male_gender_button);
        privateFemaleButton = (RadioButton) findViewById(R.id.female_gender_button);

        Calendar newCalendar = Calendar.getInstance();
        // The picker starts at today's date, not at the stored birth date shown in the field.
        birthDatePicker = new DatePickerDialog(this, new ProfileBirthDateSetListener(this), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        birthDateInput.setOnClickListener(new ProfileBirthDateClickListener(this));

        firstNameInput.setText(profile.getCategory());
        surnameInput.setText(profile.getTag());
        // getBirthDate is read as epoch milliseconds and shown through dateFormat, so a value of 0
        // would appear as 01/01/1970 in time zones at or east of UTC.
        birthDateInput.setText(dateFormat.format(new Date(profile.getBirthDate())));
        // Only an exact "m" checks the male button; any other value, including upper-case "M",
        // checks the female one.
        if (profile.getGender().equals("m")) {
            privateGenderGroup.check(R.id.male_gender_button);
        } else {
            privateGenderGroup.check(R.id.female_gender_button);
        }
        fiscalCodeInput.setText(profile.getTime());
        nationView.setText(profile.getNation());
        localityView.setText(profile.getLocality());

        // The save listener is attached last, after every field has been bound and filled.
        saveButton.setOnClickListener(new ProfileSaveClickListener(this));

    }

    /**
     * Static bridge that lets code outside the class fill the private form; onCreate must have run
     * first.
     */
    public static void populatePrivateFormFor(ModificaProfiloActivity activity, UserProfile profile) {
        activity.populatePrivateForm(profile);
    }

    public static void startSiteActivityFor(ModificaProfiloActivity activity, String param) {
        activity.startSiteActivity(param);
    }

    private void startSiteActivity(String param) {
        Intent intent = new Intent(this, SiteActivity.class);
        intent.putExtra("param", param);
        startActivity(intent);
    }

    public static void populateCompanyFormFor(ModificaProfiloActivity activity, UserProfile profile) {
        activity.populateCompanyForm(profile);
    }

    /**
     * Mapping used here: getCompanyName goes to company_name_field, getVatNumber to
     * company_vat_field, getAddress to company_address_field, getCategory to company_phone_field,
     * getTag to company_email_field, getBirthDate to the founding date, and getTime to
     * company_representative_first_name_field.
     */
    private void populateCompanyForm(UserProfile profile) {

        companyNameInput = (EditText) findViewById(R.id.company_name_field);
        companyVatInput = (EditText) findViewById(R.id.company_vat_field);
        companyAddressInput = (EditText) findViewById(R.id.company_address_field);
        companyPhoneInput = (EditText) findViewById(R.id.company_phone_field);
        companyEmailInput = (EditText) findViewById(R.id.company_email_field);
        companyFoundedDateInput = (EditText) findViewById(R.id.company_birthdate_field);
        genderGroup = (RadioGroup) findViewById(R.id.company_gender_radio_group);
        companyRepresentativeNameInput = (EditText) findViewById(R.id.company_representative_first_name_field);
        maleButton = (RadioButton) findViewById(R.id.company_male_button);
        femaleButton = (RadioButton) findViewById(R.id.company_female_button);

        Calendar newCalendar = Calendar.getInstance();
        // Same picker setup as the private form but with the founding-date listener; whichever
        // populate method ran last owns birthDatePicker.
        birthDatePicker = new DatePickerDialog(this, new ProfileFoundedDateSetListener(this), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        companyFoundedDateInput.setOnClickListener(new ProfileFoundedDateClickListener(this));


        companyNameInput.setText(profile.getCompanyName());
        companyVatInput.setText(profile.getVatNumber());
        companyAddressInput.setText(profile.getAddress());
        companyPhoneInput.setText(profile.getCategory());
        companyEmailInput.setText(profile.getTag());
        companyFoundedDateInput.setText(dateFormat.format(new Date(profile.getBirthDate())));
        // Same rule as the private form: only an exact "m" selects the male button.
        if (profile.getGender().equals("m")) {
            genderGroup.check(R.id.company_male_button);
        } else {
            genderGroup.check(R.id.company_female_button);
        }
        companyRepresentativeNameInput.setText(profile.getTime());
        nationView.setText(profile.getNation());
        localityView.setText(profile.getLocality());

        // The company form saves through SaveProfileClickListener, while the private form uses
        // ProfileSaveClickListener.
        saveButton.setOnClickListener(new SaveProfileClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code, not the request code: 1 carries a nation, 2 a locality, and
        // any other code, such as a cancelled picker's 0, changes nothing.
        switch (resultCode) {
            case 1:
                // data is read without a null check, so a picker returning code 1 or 2 must also
                // return an Intent.
                selectedNationId = data.getStringExtra("idNazione");
                selectedNationName = data.getStringExtra("nomeNazione");
                nationView.setText(selectedNationName);
                break;
            case 2:
                selectedLocalityId = data.getStringExtra("idLocalita");
                selectedLocalityName = data.getStringExtra("nomeLocalita");
                localityView.setText(selectedLocalityName);
                break;
        }

    }

    /**
     * Returns null until one of the populate methods has built the picker.
     */
    public static DatePickerDialog birthDatePickerOf(ModificaProfiloActivity activity) {
        return activity.birthDatePicker;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Hides the keyboard and finishes, then still falls through to super, whose result is
            // returned.
            case android.R.id.home:
                ActivityUtils.hideKeyboard(this);
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this, getString(R.string.app_name));
    }
}
