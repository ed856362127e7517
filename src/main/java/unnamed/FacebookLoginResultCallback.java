/*
 * Receives the Facebook login result and asks the Graph API for the logged-in user's own profile
 * using its access token; the answer reaches GraphRequestCallback, which hands it to
 * LoginFragment.onFacebookProfile.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginResultCallback implements com.facebook.FacebookCallback<LoginResult> {

    final LoginFragment fragment;

    FacebookLoginResultCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final LoginResult result) {

        //richiesta dei dati del profilo a facebook
        if(result != null){
            GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(),
                    new GraphRequestCallback(
                            this,
                            result));
            Bundle parameters = new Bundle();
            // These are the fields onFacebookProfile reads; birthday and email also depend on the
            // read permissions set on the login button.
            parameters.putString("fields", "id, name, email," +
                    "gender, birthday, first_name, last_name");
            request.setParameters(parameters);
            request.executeAsync();

        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }
}
