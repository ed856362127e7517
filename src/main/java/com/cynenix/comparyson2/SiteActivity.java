/*
 * Shows a web page in a WebView with JavaScript enabled and a wide-viewport overview layout. With
 * a "codice" extra, the WebView loads that value as a URL, and a WebViewSetupRunnable starts on a
 * new thread. Without it, ComparysonApi.getPage fetches the page named by the "param" extra and
 * passes it to an HtmlLoadCallback that holds the WebView. A "Web browser" screen view is sent in
 * both cases.
 */
package com.cynenix.comparyson2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import unnamed.ComparysonApi;
import unnamed.GcmRegistry;
import unnamed.HtmlLoadCallback;
import unnamed.UiUtils;
import unnamed.WebViewSetupRunnable;

/**
 * Classe usata per visualizzare varie pagine HTML nel web view
 *
 */
public class SiteActivity extends AppCompatActivity {

    public Toolbar toolbar;


    @Override
    public void onBackPressed() {
        // Back always finishes the activity, so it never steps back through the WebView's history.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Its value is passed directly to loadUrl; null selects the API path instead.
        String site = getIntent().getStringExtra("codice");

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        if (site != null) {
            // apro il sito vero e proprio
            webView.loadUrl(site);

            // Started after loadUrl, on a plain thread rather than the UI thread, and given both
            // the activity and the WebView.
            new  Thread(new WebViewSetupRunnable(this,webView)).start();
        } else {
            // carico la pagina indicata dal parametro
            ComparysonApi.getPage(this,getIntent().getStringExtra("param"),new HtmlLoadCallback(this,webView));
        }

        GcmRegistry.sendScreenView(this,"Web browser");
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
