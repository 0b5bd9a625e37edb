/*
 * Either loads a url in the fragment's WebView now or stores it for later, chosen by kind. Both
 * paths do nothing when the fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

public final class UrlLoadRunnable implements Runnable {

    public final int kind;

    public final boolean forceReload;

    public final String url;

    public final OneAppWebViewFragment
        fragment;

    public UrlLoadRunnable(OneAppWebViewFragment fragment, boolean forceReload, String url, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.forceReload = forceReload;
        this.url = url;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Load the url right away
                if (fragment.getActivity() != null) {
                    fragment.prepareForLoad();
                    // A false forceReload leaves the fragment's flag as it was rather than
                    // clearing it.
                    if (this.forceReload) {
                        fragment.forceReload = true;
                    }
                    // An empty or null url skips loading, but prepareForLoad and the flag still
                    // take effect.
                    if (!TextUtils.isEmpty(this.url)) {
                        fragment.webview.loadUrl(this.url);
                    }
                }
                return;
            default:
                // Only remember the values for later
                if (fragment.getActivity() != null) {
                    // This path copies forceReload even when it is false, and a null url
                    // overwrites pendingUrl, unlike the immediate path.
                    fragment.pendingForceReload = this.forceReload;
                    fragment.pendingUrl = this.url;
                }
                return;
        }
    }
}
