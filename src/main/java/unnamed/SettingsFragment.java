package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynenix.comparyson2.SiteActivity;
import com.cynenix.comparyson2.login.LoginActivity;
import com.cynenix.comparyson2.R;

/**
 * Fragment per la gestione delle impostazioni utente. Dalla gestione del login/logout,
 * alla manipolazione di alcuni dati (anche privati).
 */
public class SettingsFragment extends Fragment {

    /**
     * Each row of the settings screen is bound to one of these views in onCreateView and gets its
     * own click listener.
     */
    TextView logoutView,
             loginView,
             notificationsView,
             deleteAccountView,
             privacyView,
             termsView,
             faqView,
             aboutView,
             contactsView,
             helpView,
             shareView,
             supportView,
             creditsView;

    /**
     * Inflates the settings layout, installs the toolbar as the action bar and connects every row
     * to a listener that calls back into this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Riferimento al layout dell'interfaccia utente
        View rootView = inflater.inflate(R.layout.tab_settings, null);
        // onCreateView returns this view, so tab_settings must contain a FrameLayout with id
        // layout.
        FrameLayout root = (FrameLayout) rootView.findViewById(R.id.layout);

        //Inizializzazione toolbar
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The cast fails if the host is not an AppCompatActivity, and getSupportActionBar can
        // return null. Either error is printed, and the screen is then shown without the up
        // button.
        try {
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        //Associazione rif interfaccia utente
        logoutView = (TextView)rootView.findViewById(R.id.logout);
        loginView = (TextView) rootView.findViewById(R.id.login);
        notificationsView =  (TextView) rootView.findViewById(R.id.notifiche);
        deleteAccountView =  (TextView) rootView.findViewById(R.id.delete);

        privacyView =  (TextView) rootView.findViewById(R.id.privacy);
        termsView =  (TextView) rootView.findViewById(R.id.termini);
        faqView =  (TextView) rootView.findViewById(R.id.faq);
        aboutView =  (TextView) rootView.findViewById(R.id.about);
        contactsView =  (TextView) rootView.findViewById(R.id.contatti);

        helpView =  (TextView) rootView.findViewById(R.id.help);
        shareView =  (TextView) rootView.findViewById(R.id.share);
        supportView =  (TextView) rootView.findViewById(R.id.supporta);
        creditsView =  (TextView) rootView.findViewById(R.id.credits);

        //Impostazione eventi onClick
        logoutView.setOnClickListener(new LogoutClickListener(this));
        // Every listener keeps this fragment and calls its package-level methods, so those methods
        // must stay visible within the package.
        loginView.setOnClickListener(new LoginClickListener(this));
        notificationsView.setOnClickListener(new NotificationsClickListener(this));
        deleteAccountView.setOnClickListener(new ShowDeleteDialogClickListener(this));

        privacyView.setOnClickListener(new PrivacyClickListener(this));
        termsView.setOnClickListener(new TermsClickListener(this));
        faqView.setOnClickListener(new FaqClickListener(this));
        aboutView.setOnClickListener(new AboutClickListener(this));
        contactsView.setOnClickListener(new ContactsClickListener(this));

        helpView.setOnClickListener(new SettingsHelpClickListener(this));
        shareView.setOnClickListener(new ShareAppClickListener(this));
        supportView.setOnClickListener(new SupportClickListener(this));
        creditsView.setOnClickListener(new CreditsClickListener(this));
        return root;
    }

    /**
     * Funzione che mostra la dialog di login e che permette all'utente di compilare
     * i dati necessari ad un'eventuale login al portale
     */
    final void showLoginDialog() {
        //builder dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, so back and outside taps are ignored and it closes only
        // through its two buttons.
        alert.setCancelable(false);

        //Gonfiare il layout della dialog
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // A null parent is passed because the AlertDialog takes the view through setView.
        final View view = factory.inflate(R.layout.dialog_login, null);
        alert.setView(view);

        //Riferimento elementi dell'interfaccia utente
        final EditText emailField = (EditText)view.findViewById(R.id.editText1);
        // Both fields are handed to LoginDialogListener, which reads their text when the positive
        // button is pressed.
        final EditText passwordField = (EditText)view.findViewById(R.id.editText2);

        //Impostazione evento dialog per comunicazione dei dati compilati dall'utente
        alert.setNegativeButton(getString(R.string.label_cancel),
                new LoginDialogCancelListener(this))
                .setPositiveButton(R.string.label_vote,
                        new LoginDialogListener(this, emailField,
                                passwordField)).show();
    }


    /**
     * Funzione per aprire la pagina dedicata ad un argomento specifico passato
     * come parametro
     *
     *
     * @param param Argomento della pagina da aprire
     */
    final void openSite(String param) {
        // SiteActivity reads the topic from the extra "param". The listeners pass PRIVACY, TERMS,
        // FAQS, ABOUT or CONTACTS.
        Intent intent = new Intent(getActivity(), SiteActivity.class);
        intent.putExtra("param", param);
        startActivity(intent);
    }

    /**
     * Funzione che tramite l'utilizzo di una dialog permette l'eliminazione dell'account
     * ad un utente attualmente loggato
     */
    final void showDeleteDialog() {
        //Builder per dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        // Back and outside taps are ignored, so the account is deactivated only after the user
        // explicitly presses OK.
        alert.setCancelable(false);
        alert.setTitle(getString(R.string.label_delete_user));
        alert.setMessage(getString(R.string.label_message_delete));

        //Impostazione comunicazione dalla dialog
        alert.setNegativeButton(getString(R.string.label_no),
                new DismissClickListener(this))
                .setPositiveButton(R.string.label_ok,
                        new DeleteAccountClickListener(this)).show();
    }

    /**
     * Funzione per effettuare il logout
     */
    final void logout() {
        // The login flag is kept in a private preference file. The file name and key must match
        // wherever the login state is checked.
        SharedPreferences shared = getActivity().getSharedPreferences("comparyson",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("loggato", false);
        // commit writes synchronously, so the false flag is stored before the login screen starts.
        editor.commit();

        // The login screen is started before the host finishes, so the task is never left without
        // an activity.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

        // AppState.mainActivity may hold another open screen. It is finished too, so back cannot lead
        // to a logged-in screen.
        if (AppState.mainActivity != null) {
            AppState.mainActivity.finish();
        }
    }
}
