package unnamed;

import android.webkit.WebView;
import android.widget.Toast;

import com.cynenix.comparyson2.R;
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
        // The base URL gives relative links in the HTML something to resolve against. A failed
        // download shows the connection error instead.
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        webView.loadDataWithBaseURL("http://www.app-host.example/", result, "text/html", "utf-8", null);
        webView.setWebViewClient(new HtmlPageTitleWebViewClient(this));
    }
}
