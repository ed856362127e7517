/*
 * Host screen that shows a single fragment in R.id.layout_dettaglio, chosen by the "tipo" intent
 * extra. "user" shows a profile fragment, "lista" shows an authors list and "comparyson" shows a
 * comparyson detail. Each builder copies the relevant intent extras into the fragment's arguments.
 * It then commits with commitAllowingStateLoss, so a commit made after state saving does not
 * throw. Back navigation pops the fragment back stack before it closes the activity.
 */
package com.cynenix.comparyson2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import unnamed.ActivityUtils;
import unnamed.AuthorsFragment;
import unnamed.CercaProfiloFragment;
import unnamed.ComparysonDetailFragment;
import unnamed.UiUtils;

/**
 * Classe visualizzata quando viene cliccato su una comparyson, un utente o su un autore in una lista;
 * il fragment mostrato dipende dall'extra "tipo".
 *
 */
public class DettaglioActivity extends AppCompatActivity {

    /**
     * Because super is not called, the fragments' state is not saved either. onCreate ignores
     * savedInstanceState and rebuilds the fragment from the intent in any case.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // lo stato non viene salvato
    }

    /**
     * The replace transactions in this class add no back stack entries, so a pop happens only for
     * entries that other transactions added.
     */
    @Override
    public void onBackPressed() {
        // se c'è storico lo gestisco da qui
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_dettaglio);

        // An absent or unrecognised tipo leaves the container empty.
        String tipo = getIntent().getStringExtra("tipo");
        if (tipo != null) {
            if (tipo.equals("user")) {
                utente();
            } else if (tipo.equals("lista")) {
                lista();
            } else if (tipo.equals("comparyson")) {
                comparyson();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Hides the keyboard first, then reuses the back logic, so Up pops a fragment
                // before it closes the activity.
                ActivityUtils.hideKeyboard(this);
                onBackPressed();

                break;

            default:
                break;
        }

        // Reached after home too, so the superclass result is always returned.
        return super.onOptionsItemSelected(item);
    }

    private void utente() {
        Fragment fragment;

        fragment = new CercaProfiloFragment();
        Bundle args = new Bundle(1);
        args.putString("idUtente",getIntent().getStringExtra("idUtente"));
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().replace(R.id.layout_dettaglio,fragment).commitAllowingStateLoss();
    }

    private void lista() {
        Fragment fragment;

        fragment = new AuthorsFragment();
        // The capacity is only an initial size hint; the Bundle grows to hold all three entries.
        Bundle args = new Bundle(2);
        args.putString("idUtente",getIntent().getStringExtra("idUtente"));
        args.putString("titolo",getIntent().getStringExtra("titolo"));
        args.putString("scelta_id",getIntent().getStringExtra("scelta_id"));
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().replace(R.id.layout_dettaglio,fragment).commitAllowingStateLoss();
    }

    private void comparyson() {
        Fragment fragment;

        fragment = new ComparysonDetailFragment();
        // Capacity 5 is only a hint for six entries. Missing extras become null strings, a time of
        // 0 and commenti false. MainActivity sets commenti to true to open the comments.
        Bundle args = new Bundle(5);
        args.putString("idComparyson",getIntent().getStringExtra("idComparyson"));
        args.putLong("time",getIntent().getLongExtra("time",0));
        args.putString("titolo", getIntent().getStringExtra("titolo"));
        args.putString("thumbAutore",getIntent().getStringExtra("thumbAutore"));
        args.putString("idAutore",getIntent().getStringExtra("idAutore"));
        args.putBoolean("commenti",getIntent().getBooleanExtra("commenti",false));
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().replace(R.id.layout_dettaglio,fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this,getString(R.string.app_name));
    }
}
