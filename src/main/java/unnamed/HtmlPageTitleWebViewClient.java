/*
 * After each page load, sets the activity's toolbar title to the page title, upper-cased for the
 * default locale. It does nothing when the view, toolbar or title is null.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

class HtmlPageTitleWebViewClient extends WebViewClient
{
    final HtmlLoadCallback owner;

    HtmlPageTitleWebViewClient(HtmlLoadCallback callback)
    {
        owner = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        if (view != null && owner.activity.toolbar != null && view.getTitle() != null)
        {
            owner.activity.toolbar.setTitle(view.getTitle().toUpperCase(Locale.getDefault()));
        }
    }
}
