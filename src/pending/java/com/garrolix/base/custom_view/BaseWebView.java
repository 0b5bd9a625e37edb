/*
 * WebView whose four constructors each pass the context through getFixedContext before reaching
 * the WebView constructor; that helper returns its argument unchanged, so construction matches
 * plain WebView.
 */
package com.garrolix.base.custom_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(getFixedContext(context));
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(getFixedContext(context), attributeSet);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(getFixedContext(context), attributeSet, defStyleAttr);
    }

    /**
     * TargetApi marks the four-argument WebView constructor as requiring API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleres) {
        super(getFixedContext(context), attributeSet, defStyleAttr, defStyleres);
    }

    private static Context getFixedContext(Context context) {
        return context;
    }
}
