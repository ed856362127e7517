/*
 * Ends the server login that follows a Facebook profile read. The progress dialog opened in
 * onFacebookProfile is closed first, whatever the outcome; true opens MainActivity and finishes
 * the login activity, false signs out of Facebook and shows the error_internet message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;
import android.content.Intent;
import android.widget.Toast;

import com.cynenix.comparyson2.MainActivity;
import com.cynenix.comparyson2.R;
import com.facebook.login.LoginManager;

class FacebookLoginCallback implements ResultCallback<Boolean> {

    final LoginFragment fragment;
    final ProgressDialog progressDialog;

    FacebookLoginCallback(LoginFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception error, Boolean result) {
        Log.println(Log.INFO, "login-fb", "ritorno dalla chiamata fine login");
        progressDialog.dismiss();
        if(result){
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }else{
            // Signing out clears the Facebook session, so the next tap on the login button starts
            // a new login instead of reusing this one.
            LoginManager.getInstance().logOut();
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.error_internet),Toast.LENGTH_LONG).show();
        }
    }
}
