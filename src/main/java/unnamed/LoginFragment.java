/*
 * Shows the login screen with two routes. The email button hands the email and password fields to
 * EmailLoginClickListener; the Facebook button sends its result through the CallbackManager to
 * FacebookLoginResultCallback, which fetches the profile and calls onFacebookProfile. That method
 * copies the profile into the static AppState fields, normalises them and sends them with the
 * access token to ComparysonApi.facebookLogin.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import com.cynenix.comparyson2.R;

public class LoginFragment extends Fragment{

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    EditText emailField;
    EditText passwordField;

    Context context;

    CallbackManager callbackManager;
    String pendingValue = "";

    final void onFacebookProfile(JSONObject object,LoginResult session) {

        // Each key is read in its own try, so a missing key, for which getString throws
        // JSONException, only skips that field and leaves the AppState value from before.
        try {
            AppState.userId = object.getString("id");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            AppState.firstName = object.getString("first_name");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Null here means the read failed and no earlier value was set; an empty string is stored
        // instead.
        if(AppState.firstName == null) AppState.firstName = "";
        try {
            AppState.lastName = object.getString("last_name");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if(AppState.lastName == null)AppState.lastName = "";

        String date = null;
        try {
            date = object.getString("birthday");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Month/day/year pattern: "03/15/1990" parses to that day at midnight in the default time
        // zone.
        SimpleDateFormat mSDF = new SimpleDateFormat("MM/dd/yyyy");

        try {
            // Without a birthday the time stays 0, the start of the epoch; a string that fails to
            // parse leaves AppState.birthday unchanged.
            Date d = new Date(0);
            if(date != null)d = mSDF.parse(date);
            AppState.birthday = d.getTime();

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        try {
            AppState.gender = object.getString("gender");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Mapping: "male" to m, "female" to f, any other value to u; a null gender is first set to
        // m, which is neither word and so also ends as u.
        if(AppState.gender == null)AppState.gender = "m";
        if(AppState.gender.equals("male")) AppState.gender = "m";
        else if(AppState.gender.equals("female")) AppState.gender = "f";
        else AppState.gender = "u";

        try {
            AppState.email = object.getString("email");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if(AppState.email == null)AppState.email = "";
        // The token string comes from the login session, not from the profile JSON.
        AppState.accessToken = session.getAccessToken().getToken();

        Log.println(Log.INFO, "login-fb", "valori tornati da facebook");

        // FacebookLoginCallback closes this dialog when the server answers.
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity());

        ComparysonApi.facebookLogin(context, AppState.userId, AppState.email, AppState.firstName, AppState.lastName,
                AppState.gender, AppState.birthday, AppState.accessToken, "", "", "", "",
                new FacebookLoginCallback(this, progressDialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook SDK deliver the login button's result to the callback
        // registered in onCreateView; without it that callback never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();

        callbackManager = CallbackManager.Factory.create();
        prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        View rootView = inflater.inflate(R.layout.login_fragment, null);
        FrameLayout root = (FrameLayout) rootView.findViewById(R.id.layout);

        TextView registrationView = (TextView)rootView.findViewById(R.id.registration);
        emailField = (EditText)rootView.findViewById(R.id.editEmail);
        passwordField = (EditText)rootView.findViewById(R.id.editPassword);

        TextView helpView = (TextView)rootView.findViewById(R.id.help);

        helpView.setOnClickListener(new HelpClickListener(this));
        registrationView.setOnClickListener(new RegistrationClickListener(this));

        Button emailLoginView = (Button)rootView.findViewById(R.id.email_sign_in_button);
        emailLoginView.setOnClickListener(new EmailLoginClickListener(this));

        final LoginButton loginButton = (LoginButton) rootView.findViewById(R.id.login_button);
        // Setting the fragment makes the Facebook login report back to this fragment's
        // onActivityResult rather than the activity's.
        loginButton.setFragment(this);
        // 12 dp of top and bottom padding, converted to pixels and truncated to int; the zero
        // drawables remove the button's icon.
        loginButton.setPadding(0, (int)AppUtils.dpToPx(12, getActivity()), 0, (int)AppUtils.dpToPx(12, getActivity()));
        loginButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Asking for user_birthday and email lets the profile request return those two fields.
        loginButton.setReadPermissions(Arrays.asList(
                "user_birthday", "email"));

        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);

        loginButton.registerCallback(callbackManager, new FacebookLoginResultCallback(this));

        setHasOptionsMenu(true);

        return root;
    }

}
