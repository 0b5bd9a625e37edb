package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

import ads2.InterstitialLoader;

/**
 * The JS bridge's page calls with a flag and a string. Kind 0 (closeTab(js, isHybrid)): the
 * page's closing script runs, then the tab closes as WebViewFragmentTask kind 0 does (a hybrid
 * page reopens the dashboard). Kind 1 (showInterstitialOnExit(ads, isLeadGenAd)): an interstitial
 * from the page's ad list (JSON) is shown.
 */
public final class FlagCallbackTask implements Runnable {
    public final OneAppWebViewFragment fragment;
    public final boolean flag;
    public final String value;
    public final int kind;

    public FlagCallbackTask(OneAppWebViewFragment fragment, boolean flag, String value, int kind) {
        this.fragment = fragment;
        this.flag = flag;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (fragment.webview != null && !TextUtils.isEmpty(value)) {
                    fragment.webview.evaluateJavascript("javascript: " + value, null);
                }
                new WebViewFragmentTask(0, fragment, flag).run();
                return;
            default:
                if (!TextUtils.isEmpty(value)) {
                    new InterstitialLoader(fragment.getActivity(), value).showAd();
                }
        }
    }
}
