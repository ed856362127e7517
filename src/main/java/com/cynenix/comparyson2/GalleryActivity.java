/*
 * Full-screen image pager. The intent supplies two string lists, "media" and "descs", which go
 * unchanged to an ImagePagerAdapter on an ExtendedViewPager. The pager opens at the "position"
 * extra, which defaults to 0. Back and the toolbar's Up both just finish the activity.
 */
package com.cynenix.comparyson2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cynenix.comparyson2.adapter.ExtendedViewPager;

import java.util.ArrayList;

import unnamed.ImagePagerAdapter;
import unnamed.UiUtils;

public class GalleryActivity extends AppCompatActivity {

    ExtendedViewPager pager;

    Context context;

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with a plain finish.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // If the toolbar setup fails, for example because getSupportActionBar returns null, the
        // stack trace is printed and the screen still loads.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        pager = (ExtendedViewPager) findViewById(R.id.pager);

        ArrayList<String> media = getIntent().getStringArrayListExtra("media");
        ArrayList<String> descs = getIntent().getStringArrayListExtra("descs");
        ImagePagerAdapter adapter = new ImagePagerAdapter(this,media,descs);
        pager.setAdapter(adapter);

        // Comes after setAdapter, since the pager needs the adapter before it can select a page.
        pager.setCurrentItem(getIntent().getIntExtra("position",0));



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();

                // Returning true marks Up as handled, so the superclass never receives it.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this,getString(R.string.app_name));
    }
}
