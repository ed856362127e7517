package unnamed;

import android.webkit.WebView;

import com.cynenix.comparyson2.SiteActivity;

public class HtmlLoadCallback implements ResultCallback<String>
{
    final SiteActivity activity;
    final WebView webView;

    public HtmlLoadCallback(SiteActivity activity, WebView webView)
    {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onResult(Exception e, String result)
    {
        // The base URL gives relative links in the HTML something to resolve against. e is not
        // checked before result is loaded.
        webView.loadDataWithBaseURL("http://www.app-host.example/", result, "text/html", "utf-8", null);
        webView.setWebViewClient(new HtmlPageTitleWebViewClient(this));
    }
}
