package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

import text.StringConcat;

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
    public final void performAction() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() != null && !TextUtils.isEmpty(fragment.pendingData)) {
            fragment.consumePendingData(fragment.pendingData);
            String script = StringConcat.concat(new StringBuilder("javascript: "), this.callbackName, "(\"success\")");
            fragment.webview.evaluateJavascript(script, null);
        }
    }
}
