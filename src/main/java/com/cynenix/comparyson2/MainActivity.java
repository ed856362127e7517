package com.cynenix.comparyson2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.cynenix.comparyson2.SlidingTabs.SlidingTabLayout;

import unnamed.AppState;
import unnamed.GcmRegistry;
import unnamed.MainPagerAdapter;
import unnamed.ComparysonApi;
import unnamed.PageChangeListener;

public class MainActivity extends AppCompatActivity {


    Context context;

    SlidingTabLayout tabLayout;

    /**
     * Skipping super means tab fragments are not restored; they are rebuilt from the adapter.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // lo stato non viene salvato
    }

    public MainPagerAdapter pagerAdapter;

    /**
     * Handles different types of notifications types.
     *
     */
    public void handleNotificationIntent(Intent intent) {
        boolean notification = intent.getBooleanExtra("notification", false);

        // Only intents with notification=true are routed; a normal launch does nothing here.
        if (!notification) {
            // not started from a notification
            // ignore
            return;
        }

        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("id");

        // A missing type becomes "" so it opens the comparyson; any other unlisted type does
        // nothing.
        if (type == null) type = "";

        if (type.equals("NEW_FOLLOWER")) {
            openUserProfile(id);
        } else if (type.equals("NEW_VOTE")) {
            openComparyson(id);
        } else if (type.equals("NEW_COMMENT")) {
            openComparysonComments(id);
        } else if (type.equals("END_COMPARYSON")) {
            openComparyson(id);
        } else if(type.equals("")) {
            Log.d("vado alla comparyson",id);
            openComparyson(id);
        }

    }



    /**
     * Starts a new DettaglioActivity showing the given user profile.
     *
     * @param id the id of the profile to open
     */
    public void openUserProfile(String id) {
        Intent i = new Intent(this, DettaglioActivity.class);
        i.putExtra("tipo","user");
        i.putExtra("idUtente",id);

        startActivity(i);
    }

    /**
     * Starts a new DettaglioActivity showing the given comparyson.
     *
     * @param id the id of the comparyson to open
     */
    public void openComparyson(String id) {
        Intent i = new Intent(this, DettaglioActivity.class);
        i.putExtra("tipo","comparyson");
        i.putExtra("idComparyson",id);

        startActivity(i);
    }

    /**
     * Starts a new DettaglioActivity showing the given comparyson with its comments.
     *
     * @param id the id of the comparyson to open
     */
    public void openComparysonComments(String id) {

        Intent i = new Intent(this, DettaglioActivity.class);

        i.putExtra("tipo","comparyson");
        i.putExtra("idComparyson",id);

        // DettaglioActivity forwards this flag to the detail fragment as "commenti".
        i.putExtra("commenti",true);

        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ComparysonApi.checkPremium(this);

        // assegna la main activity ad una variabile globale
        AppState.mainActivity = this;

        context = this;


        setContentView(R.layout.activity_main);

        GcmRegistry.initGcm(this);


        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());


        // assegna il view pager ad una variabile globale
        AppState.viewPager = (ViewPager) findViewById(R.id.viewPager);

        SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabLayout = tabs;
        tabs.setDividerColors(getResources().getColor(R.color.colorPrimaryDark));
        // assegna il colore del tab selezionato
        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.white));

        // Keeps up to five pages on each side of the current one alive, so tab fragments are not
        // destroyed when switching tabs.
        AppState.viewPager.setOffscreenPageLimit(5);

        AppState.viewPager.setAdapter(pagerAdapter);
        tabs.setOnPageChangeListener(new PageChangeListener(this));
        tabs.setViewPager(AppState.viewPager);

        // handle notification & open comparyson
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the first intent.
        super.onNewIntent(intent);

        handleNotificationIntent(intent);
    }

}
