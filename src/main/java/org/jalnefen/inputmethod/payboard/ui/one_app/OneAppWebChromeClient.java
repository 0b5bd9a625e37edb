/*
 * Chrome client for the one-app web view that adds no behaviour of its own.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.webkit.WebView;

public final class OneAppWebChromeClient extends OneAppChromeClient {
    public OneAppWebChromeClient(OneAppWebViewFragment webViewFragment) {
        super(webViewFragment);
    }

    /**
     * Delegates straight to OneAppChromeClient, which does the actual progress handling.
     */
    @Override // org.jalnefen.inputmethod.payboard.ui.one_app.OneAppChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }
}
