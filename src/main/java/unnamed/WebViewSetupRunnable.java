/*
 * Posts a WebViewClientAssigner to the site activity's UI thread, so the title-updating client is
 * installed there whatever thread runs this.
 */
package unnamed;

import android.webkit.WebView;

import com.cynenix.comparyson2.SiteActivity;

public class WebViewSetupRunnable implements Runnable
{
    final SiteActivity activity;
    final WebView webView;

    public WebViewSetupRunnable(SiteActivity activity, WebView webView)
    {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new WebViewClientAssigner(this));
    }
}
