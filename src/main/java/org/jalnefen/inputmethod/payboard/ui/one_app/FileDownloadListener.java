/*
 * Handles a download the WebView hands off. It stores the url as the fragment's pendingCallback
 * and asks the fragment to process it with false, leaving the actual download to the fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.webkit.DownloadListener;

public final class FileDownloadListener implements DownloadListener {

    public final OneAppWebViewFragment
    fragment;

    public FileDownloadListener(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        OneAppWebViewFragment fragment = this.fragment;
        fragment.pendingCallback = url;
        url.substring(url.lastIndexOf(".") + 1, url.length());
        fragment.processPendingCallback(false);
    }
}
