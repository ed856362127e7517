package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.login.RegistrationActivity;

/**
 * OnClickListener dedicata alla TextView di registrazione che permette di avviare l'Activity
 * di registrazione. Se è presente un access token di facebook, il parametro facebook
 * nell'intent di partenza viene impostato a "true".
 *
 */
class RegistrationClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    RegistrationClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), RegistrationActivity.class);
        // accessToken must not be null here. An empty string means no Facebook login took place,
        // so the facebook extra is left unset.
        if(!AppState.accessToken.equals("")){
            intent.putExtra("facebook", true);
        }
        // Request code 1 identifies the registration result when it returns to this fragment.
        fragment.startActivityForResult(intent, 1);
    }
}
