package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import com.facebook.login.LoginManager;

class GraphRequestCallback implements GraphRequest.GraphJSONObjectCallback {

    final FacebookLoginResultCallback callback;
    /**
     * Holds the whole LoginResult (not just its access token) and is passed on as the session
     * argument.
     */
    final LoginResult loginResult;

    GraphRequestCallback(FacebookLoginResultCallback callback, LoginResult loginResult) {
        this.callback = callback;
        this.loginResult = loginResult;
    }

    @Override
    public void onCompleted(JSONObject profile, GraphResponse gResponse) {
        // Without a profile, no backend login is attempted.
        if(profile != null){
            callback.fragment.onFacebookProfile(profile, loginResult);
        }else{
            LoginManager.getInstance().logOut();
        }
    }
}
