/*
 * When performed, hands the fragment's pendingData to consumePendingData and then calls the named
 * JavaScript function with the string success. With no activity or empty pendingData it does
 * nothing, so no success is reported.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

import app.background.StringResolver;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

public final class SuccessJsCallback implements ActionListener {

    public final String callbackName;

    public final OneAppWebViewFragment
        fragment;

    public SuccessJsCallback(OneAppWebViewFragment fragment, String callbackName) {
        this.fragment = fragment;
        this.callbackName = callbackName;
    }

    @Override
    public final void perform() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() != null && !TextUtils.isEmpty(fragment.pendingData)) {
            fragment.consumePendingData(fragment.pendingData);
            // For example, a callback name done gives javascript: done("success").
            String script = StringResolver.appendTwo(new StringBuilder("javascript: "), this.callbackName, "(\"success\")");
            fragment.webview.evaluateJavascript(script, null);
        }
    }
}
