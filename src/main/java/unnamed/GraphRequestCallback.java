package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import com.facebook.login.LoginManager;

class GraphRequestCallback implements GraphRequest.GraphJSONObjectCallback {

    final FacebookLoginResultCallback callback;
    /**
     * The field named accessToken holds the whole LoginResult and is passed on as the session
     * argument.
     */
    final LoginResult accessToken;

    GraphRequestCallback(FacebookLoginResultCallback callback, LoginResult accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }

    @Override
    public void onCompleted(JSONObject profile, GraphResponse gResponse) {
        // Without a profile, no backend login is attempted.
        if(profile != null){
            callback.fragment.onFacebookProfile(profile, accessToken);
        }else{
            LoginManager.getInstance().logOut();
        }
    }
}
