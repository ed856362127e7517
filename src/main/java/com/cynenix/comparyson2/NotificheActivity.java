/*
 * Screen with four switches for notification kinds: votes, comments, followers and comparysons.
 * onCreate shows a progress dialog and loads the current settings through a SettingsLoadCallback
 * that holds both the activity and the dialog. updateSettings sends the state of all four switches
 * in one request. That request passes a SwitchRevertCallback that receives the switch which
 * changed. The public fields let these callbacks read, set and revert the switches.
 */
package com.cynenix.comparyson2;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import unnamed.ComparysonApi;
import unnamed.DialogHelper;
import unnamed.SettingsLoadCallback;
import unnamed.SwitchRevertCallback;
import unnamed.UiUtils;

public class NotificheActivity extends AppCompatActivity {

    public SwitchCompat voteSwitch;
    public SwitchCompat commentSwitch;
    public SwitchCompat followerSwitch;
    public SwitchCompat comparysonSwitch;
    /** True while SwitchRevertCallback puts a switch back after a failed save. */
    public boolean reverting;

    Toolbar toolbar;

    private void updateSettings(SwitchCompat switchView) {

        // Each switch becomes "1" when checked and "0" otherwise. With only followers and votes
        // on, the request sends "1","1","0","0" in the order follower, vote, comparyson, comment.
        String follower = followerSwitch.isChecked() ? "1" : "0";
        String vote = voteSwitch.isChecked() ? "1" : "0";
        String comparyson = comparysonSwitch.isChecked() ? "1" : "0";
        String comment = commentSwitch.isChecked() ? "1" : "0";

        ComparysonApi.setNotificationSettings(this, follower, vote, comparyson, comment, new SwitchRevertCallback(this,switchView));

    }

    /**
     * Static wrapper that lets helpers holding the activity request a save for a given switch.
     */
    public static void updateSettings(NotificheActivity activity,SwitchCompat switchView) {
        activity.updateSettings(switchView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_notifiche);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        try {
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        voteSwitch = (SwitchCompat) findViewById(R.id.vote_switch);
        commentSwitch = (SwitchCompat) findViewById(R.id.comment_switch);
        followerSwitch = (SwitchCompat) findViewById(R.id.follower_switch);
        comparysonSwitch = (SwitchCompat) findViewById(R.id.comparyson_switch);

        // The switches are looked up before the request starts, so the fields are non-null by the
        // time its callback receives the activity.
        ProgressDialog dialog = DialogHelper.showProgressDialog(this);
        // show current settings
        ComparysonApi.getNotificationSettings(this, new SettingsLoadCallback(this,dialog));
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

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this,getString(R.string.app_name));
    }
}
