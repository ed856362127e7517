/*
 * Runs the sign-up screen for two kinds of user, a private person or a company, chosen with a
 * radio group. A change of kind goes to RegistrationRadioChangeListener, and initFormViews binds
 * the fields of whichever kind is checked. The static ...For and ...Of helpers let separate
 * listener classes reach the private methods and the date picker. Submitting validates the bound
 * fields, turns the chosen date into epoch milliseconds and the gender into "m" or "f", shows a
 * progress dialog and sends everything through ComparysonApi.register.
 */
package com.cynenix.comparyson2.login;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.SiteActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.UiUtils;
import unnamed.SessionUtils;
import unnamed.PrivacyLinkClickListener;
import unnamed.RegistrationSubmitClickListener;
import unnamed.TermsLinkClickListener;
import unnamed.RegistrationRadioChangeListener;
import unnamed.RegistrationProgressCallback;
import unnamed.RegistrationResultCallback;
import unnamed.PrivateBirthDateSetListener;
import unnamed.PrivateBirthDateClickListener;
import unnamed.CompanyFoundedDateSetListener;
import unnamed.CompanyFoundedDateClickListener;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.GcmRegistry;
import unnamed.ComparysonApi;

public class RegistrationActivity extends AppCompatActivity {

    public Context context;
    public RadioGroup userTypeGroup;
    public FrameLayout containerLayout;
    TextView termsLinkView;
    TextView privacyLinkView;
    public EditText companyFoundedDateInput;
    public EditText privateBirthDateInput;
    EditText companyNameInput;
    EditText companyVatInput;
    EditText companyAddressInput;
    EditText companyPhoneInput;
    EditText companyEmailInput;
    EditText companyRepresentativeNameInput;
    EditText companyRepresentativeSurnameInput;
    EditText companyFiscalCodeInput;
    RadioGroup companyGenderGroup;
    RadioButton companyMaleButton;
    RadioButton companyFemaleButton;
    EditText privateFirstNameInput;
    EditText privateSurnameInput;
    RadioGroup privateGenderGroup;
    EditText privateFiscalCodeInput;
    EditText privatePhoneInput;
    EditText privateEmailInput;
    RadioButton privateMaleButton;
    RadioButton privateFemaleButton;
    Button submitButton;
    /**
     * Written by both register methods just before the API call; it stays empty until a submission
     * gets past validation and date parsing.
     */
    String gender = "";
    /**
     * Rebuilt by every initFormViews call in both branches, so its date-set listener matches the
     * form bound last; it is null before the first call.
     */
    private DatePickerDialog birthDatePicker;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // bool resource: lock the screen to portrait
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_registration);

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

        context = this;

        termsLinkView = (TextView) findViewById(R.id.text_registrazione);
        privacyLinkView = (TextView) findViewById(R.id.text_login);
        privacyLinkView.setOnClickListener(new PrivacyLinkClickListener(this));
        termsLinkView.setOnClickListener(new TermsLinkClickListener(this));

        userTypeGroup = (RadioGroup) findViewById(R.id.radio_group_user_type);
        containerLayout = (FrameLayout) findViewById(R.id.registration_form_container);


        // The listener is attached before the default check so that a checked-id change made by
        // that call reaches it.
        userTypeGroup.setOnCheckedChangeListener(new RegistrationRadioChangeListener(this));
        userTypeGroup.check(R.id.radio_private_user);

        GcmRegistry.sendScreenView(this, "Registrazione");

        // Clears the shared session state each time this screen is created, just as the login
        // screen does.
        SessionUtils.getInstance().reset();

    }


    /**
     * Gives listener classes outside this activity the private picker; it returns null until
     * initFormViews has run.
     */
    public static DatePickerDialog birthDatePickerOf(RegistrationActivity activity) {
        return activity.birthDatePicker;
    }

    public static void initFormViewsFor(RegistrationActivity activity) {
        activity.initFormViews();
    }


    public static void startSiteActivityFor(RegistrationActivity activity, String param) {
        activity.startSiteActivity(param);
    }

    private void startSiteActivity(String param) {
        Intent intent = new Intent(this, SiteActivity.class);
        intent.putExtra("param", param);
        startActivity(intent);
    }

    /**
     * Must run after the layout for the checked user kind is showing, since every findViewById
     * here looks up that kind's field ids; the fields of the other kind keep whatever they held
     * before.
     */
    private void initFormViews() {

        //punto di collegamento per il bottone di invio registrazione
        submitButton = (Button) findViewById(R.id.register_button);

        //check del tipo di utente selezionato
        if (userTypeGroup.getCheckedRadioButtonId() == R.id.radio_private_user) {

            //link dei campi layout
            privateFirstNameInput = (EditText) findViewById(R.id.first_name_field);
            privateSurnameInput = (EditText) findViewById(R.id.surname_field);
            privateBirthDateInput = (EditText) findViewById(R.id.birthdate_field);
            privateGenderGroup = (RadioGroup) findViewById(R.id.private_gender_radio_group);
            privateFiscalCodeInput = (EditText) findViewById(R.id.fiscal_code_field);
            privatePhoneInput = (EditText) findViewById(R.id.phone_field);
            privateEmailInput = (EditText) findViewById(R.id.email_register_field);
            privateMaleButton = (RadioButton) findViewById(R.id.male_gender_button);
            privateFemaleButton = (RadioButton) findViewById(R.id.female_gender_button);

            // The picker opens on today's date. Calendar.MONTH is zero-based, which is also what
            // DatePickerDialog expects, so March is passed as 2.
            Calendar newCalendar = Calendar.getInstance();
            birthDatePicker = new DatePickerDialog(this, new PrivateBirthDateSetListener(this), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            privateBirthDateInput.setOnClickListener(new PrivateBirthDateClickListener(this));
        } else {
            companyNameInput = (EditText) findViewById(R.id.company_name_field);
            companyVatInput = (EditText) findViewById(R.id.company_vat_field);
            companyAddressInput = (EditText) findViewById(R.id.company_address_field);
            companyPhoneInput = (EditText) findViewById(R.id.company_phone_field);
            companyEmailInput = (EditText) findViewById(R.id.company_email_field);
            companyFoundedDateInput = (EditText) findViewById(R.id.company_birthdate_field);
            companyGenderGroup = (RadioGroup) findViewById(R.id.company_gender_radio_group);
            companyRepresentativeNameInput = (EditText) findViewById(R.id.company_representative_first_name_field);
            companyRepresentativeSurnameInput = (EditText) findViewById(R.id.company_representative_surname_field);
            companyFiscalCodeInput = (EditText) findViewById(R.id.company_fiscal_code_field);
            companyMaleButton = (RadioButton) findViewById(R.id.company_male_button);
            companyFemaleButton = (RadioButton) findViewById(R.id.company_female_button);

            Calendar newCalendar = Calendar.getInstance();

            birthDatePicker = new DatePickerDialog(this, new CompanyFoundedDateSetListener(this), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            companyFoundedDateInput.setOnClickListener(new CompanyFoundedDateClickListener(this));

        }


        // setOnClickListener replaces any earlier listener, so switching kinds and rebinding does
        // not stack submit handlers.
        submitButton.setOnClickListener(new RegistrationSubmitClickListener(this));

        // On API 11 and later the picker's calendar widget is hidden, leaving only the spinners;
        // birthDatePicker is non-null here because both branches above assign it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            birthDatePicker.getDatePicker().setCalendarViewShown(false);
        }

    }

    /**
     * Returns without contacting the server when AppUtils rejects the form.
     */
    private void registerPrivateUser() {

        if (!AppUtils.validatePrivateForm(getApplicationContext(), privateFirstNameInput, privateSurnameInput, privateBirthDateInput, privateGenderGroup, privateFiscalCodeInput, privatePhoneInput, privateEmailInput)) {
            return;
        }

        // Uses the same dd/MM/yyyy pattern as the dateFormat field and parses in the device's
        // default time zone, so "05/03/1990" becomes local midnight on 5 March 1990.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        try {
            Date birthDate = df.parse(privateBirthDateInput.getText().toString());

            // The epoch milliseconds of that local midnight; this long is what the register call
            // receives as the date.
            long birthdate = birthDate.getTime();

            // Any checked id other than the male button, including none at all, maps to "f".
            if (privateGenderGroup.getCheckedRadioButtonId() == R.id.male_gender_button) {

                gender = "m";

            } else {

                gender = "f";

            }

            // The dialog is shown before the request and handed to the callback together with this
            // activity, where the outcome of the request is handled.
            ProgressDialog progressDialog = DialogHelper.showProgressDialog(context);
            // For a private user the first and fourth slots get null, the fiscal code goes in the
            // second slot, and the kind is sent as the literal "PRIVATO".
            ComparysonApi.register(context, null, privateFiscalCodeInput.getText().toString(), null, privateFirstNameInput.getText().toString(), privateSurnameInput.getText().toString(), privatePhoneInput.getText().toString(), privateEmailInput.getText().toString(), gender, "PRIVATO", birthdate, new RegistrationProgressCallback(this, progressDialog));

        } catch (ParseException e) {
            // A date the formatter cannot read only logs the trace: no dialog appears and nothing
            // is sent.
            e.printStackTrace();
        }

    }

    /**
     * The company counterpart of registerPrivateUser, with the same sequence of validating,
     * parsing, choosing the gender, showing the dialog and sending.
     */
    private void registerCompanyUser() {

        if (!AppUtils.validateCompanyForm(getApplicationContext(), companyNameInput, companyVatInput, companyAddressInput, companyPhoneInput, companyEmailInput, companyFoundedDateInput, companyGenderGroup, companyRepresentativeNameInput, companyRepresentativeSurnameInput, companyFiscalCodeInput)) {
            return;
        }

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        try {
            Date foundedDate = df.parse(companyFoundedDateInput.getText().toString());

            long foundedDateMillis = foundedDate.getTime();

            if (companyGenderGroup.getCheckedRadioButtonId() == R.id.company_male_button) {

                gender = "m";

            } else {

                gender = "f";

            }


            ProgressDialog progressDialog = DialogHelper.showProgressDialog(context);
            // Here every slot is filled from the company form, the founding date takes the date
            // position, the kind is "AZIENDA", and the outcome goes to RegistrationResultCallback.
            ComparysonApi.register(context, companyNameInput.getText().toString(), companyVatInput.getText().toString(), companyAddressInput.getText().toString(), companyRepresentativeNameInput.getText().toString(), companyRepresentativeSurnameInput.getText().toString(), companyPhoneInput.getText().toString(), companyEmailInput.getText().toString(), gender, "AZIENDA", foundedDateMillis, new RegistrationResultCallback(this, progressDialog));

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Static bridges that let code outside the class trigger the private register methods.
     */
    public static void registerPrivateUserFor(RegistrationActivity activity) {
        activity.registerPrivateUser();
    }

    public static void registerCompanyUserFor(RegistrationActivity activity) {
        activity.registerCompanyUser();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Toggles the soft keyboard's visibility before closing the screen; returning true
                // marks the Up press as handled.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        // Back is handled entirely here: super is not called, so finishing the activity is the
        // only back behaviour.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        this.finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen under the app name each time the activity comes back to the
        // foreground.
        UiUtils.trackScreen(this, getString(R.string.app_name));
    }
}
