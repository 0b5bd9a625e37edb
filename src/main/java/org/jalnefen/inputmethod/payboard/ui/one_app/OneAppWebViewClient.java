/*
 * Resets the scroll position to the top when a page finishes loading, and pauses the fragment's
 * web view when a page with a non-empty URL starts. The fragment is reached through the chrome
 * client passed to the constructor.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class OneAppWebViewClient extends WebViewClient {
    public final OneAppChromeClient owner;

    public OneAppWebViewClient(OneAppChromeClient oneAppChromeClient) {
        super();
        this.owner = oneAppChromeClient;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.scrollTo(0, 0);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        OneAppChromeClient owner = this.owner;
        if (owner.fragment.webview != null && !TextUtils.isEmpty(url)) {
            owner.fragment.webview.onPause();
        }
    }
}
