package unnamed;

import android.app.ProgressDialog;
import android.view.View;

/**
 * OnClickListener dedicata alla Button che permette l'inizio di una login. Al click viene
 * effettuata una richiesta alle API tentando un'autenticazione con i dati
 * compilati dall'utente nelle EditText emailField e passwordField. Se l'autenticazione
 * va a buon fine, viene avviata la MainActivity.
 *
 */
class EmailLoginClickListener implements View.OnClickListener{

    final LoginFragment fragment;

    EmailLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog stays visible until EmailLoginCallback dismisses it.
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(fragment.getActivity());
        // Both fields are read at click time and sent exactly as typed. Empty values are sent too.
        ComparysonApi.authenticate(fragment.getActivity(),
                fragment.emailField.getText().toString(),
                fragment.passwordField.getText().toString(), new EmailLoginCallback(this, progressDialog));
    }

}
