/*
 * Shows the credits layout under a toolbar whose up arrow closes the screen. Where the
 * portrait_only resource is true, the screen is locked to portrait before the layout is set.
 */
package com.cynenix.comparyson2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Credits screen, opened from the settings; the text is in the layout.
 */
public class CreditsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_credits);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // If the toolbar cannot become the action bar, or the action bar comes back null, the
        // exception is only printed. The screen still opens.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow only closes this screen. The item is still handed to super below,
                // and its answer is returned.
                this.finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
