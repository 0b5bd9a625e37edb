/*
 * Subclasses WebView with the code and XML-inflation constructors, and overrides loadUrl only to
 * forward each URL unchanged to WebView.
 */
package org.jalnefen.inputmethod.payboard.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView
{

    public BaseWebView(Context context)
    {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public void loadUrl(String url)
    {
        super.loadUrl(url);
    }
}
