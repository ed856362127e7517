/*
 * Shows the settings layout and places a SettingsFragment in its settings_container. The up arrow
 * closes the screen, and the portrait lock works as on the credits screen.
 */
package com.cynenix.comparyson2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import unnamed.SettingsFragment;

/**
 * Settings screen, opened from the profile menu; SettingsFragment shows the rows and the toolbar.
 */
public class ImpostazioniActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_impostazioni);

        // This runs only on a first creation. After a recreation the fragment manager restores the
        // fragment itself, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
