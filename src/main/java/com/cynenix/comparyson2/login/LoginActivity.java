/*
 * Login screen host. It locks the screen to portrait when the portrait_only resource says so,
 * inflates the login layout and registers with the push-messaging helper. It then puts a
 * LoginFragment into the content container, reports a screen view and clears the shared session
 * singleton, and it reports the screen again on every resume.
 */
package com.cynenix.comparyson2.login;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.cynenix.comparyson2.R;

import unnamed.LoginFragment;
import unnamed.SessionUtils;
import unnamed.UiUtils;
import unnamed.GcmRegistry;

public class LoginActivity extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = this;

        // bool resource: lock the screen to portrait
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_login);

        GcmRegistry.initGcm(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // replace() swaps out whatever already occupies R.id.content, so each onCreate, including
        // one after recreation, installs a fresh LoginFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new LoginFragment()).commit();

        GcmRegistry.sendScreenView(this, "Login");

        SessionUtils.getInstance().reset();

    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this, getString(R.string.app_name));
    }
}
