/*
 * Tutorial screen that runs three ViewFlippers. The first one starts flipping at once, every 3
 * seconds with fade animations. Two Handler tasks that hold the activity run after 4 and 5 seconds
 * and reach the flippers through the public fields. The login handler stores tutorial=false in the
 * "comparyson" preferences, opens LoginActivity and finishes.
 */
package com.cynenix.comparyson2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ViewFlipper;

import com.cynenix.comparyson2.login.LoginActivity;

import unnamed.GcmRegistry;
import unnamed.TutorialFlipperStartTask;
import unnamed.TutorialSecondFlipperTask;
import unnamed.UiUtils;

public class TutorialActivity extends Activity {

    public ViewFlipper firstFlipper;

    public ViewFlipper secondFlipper;

   public ViewFlipper thirdFlipper;

    public Context context;


    /**
     * commit writes synchronously and returns only when the write is done, so the flag is stored
     * before LoginActivity starts.
     */
    public void login(View target) {

        SharedPreferences settings = getSharedPreferences("comparyson",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("tutorial",false);
        editor.commit();

        Intent i = new Intent(this,LoginActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        context = this;

        setContentView(R.layout.comparyson_tutorial);


        firstFlipper = (ViewFlipper) findViewById(R.id.flipper);
        secondFlipper = (ViewFlipper) findViewById(R.id.flipper2);

        thirdFlipper = (ViewFlipper) findViewById(R.id.flipper3);

        // 3000 ms between flips.
        firstFlipper.setFlipInterval(3000);
        firstFlipper.startFlipping();
        firstFlipper.setInAnimation(this,android.R.anim.fade_in);
        firstFlipper.setOutAnimation(this,android.R.anim.fade_out);

        // Delays count from this point. The tasks run at about 4 s and 5 s, while the first
        // flipper switches at about 3 s, 6 s and so on.
        new Handler().postDelayed(new TutorialFlipperStartTask(this),4000);

        new Handler().postDelayed(new TutorialSecondFlipperTask(this),5000);


        GcmRegistry.sendScreenView(this,"Tutorial");

    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this,getString(R.string.app_name));
    }
}
