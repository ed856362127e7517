/*
 * Installs PageTitleWebViewClient on the owner's web view; it runs on the UI thread, where WebView
 * calls belong.
 */
package unnamed;

class WebViewClientAssigner implements Runnable
{
    final WebViewSetupRunnable owner;

    WebViewClientAssigner(WebViewSetupRunnable runnable)
    {
        owner = runnable;
    }

    @Override
    public void run()
    {
        owner.webView.setWebViewClient(new PageTitleWebViewClient(this));
    }
}
