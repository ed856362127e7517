/*
 * After each page load, sets the site activity's toolbar title to the page title, upper-cased for
 * the default locale. It reaches the activity through the assigner's WebViewSetupRunnable and
 * skips null views, toolbars or titles.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

class PageTitleWebViewClient extends WebViewClient
{
    final WebViewClientAssigner owner;

    PageTitleWebViewClient(WebViewClientAssigner assigner)
    {
        owner = assigner;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        if (view != null && owner.owner.activity.toolbar != null && view.getTitle() != null)
        {
            owner.owner.activity.toolbar.setTitle(view.getTitle().toUpperCase(Locale.getDefault()));
        }
    }
}
