/*
 * Ends an email login: the progress dialog is closed on both outcomes, and only a true result goes
 * on to the main screen.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;

import com.cynenix.comparyson2.MainActivity;

class EmailLoginCallback implements ResultCallback<Boolean> {

    final EmailLoginClickListener listener;
    final ProgressDialog progressDialog;

    EmailLoginCallback(EmailLoginClickListener listener, ProgressDialog progressDialog) {
        this.listener = listener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(Exception error, Boolean result) {
        progressDialog.dismiss();
        // Finishing the hosting activity after starting MainActivity removes the login screen from
        // the back stack; on false only the dialog is closed.
        if(result){
            Intent intent = new Intent(listener.fragment.getActivity(), MainActivity.class);
            listener.fragment.startActivity(intent);
            listener.fragment.getActivity().finish();
        }
    }
}
