/*
 * Runnable that passes the text in builder to a JavaScript function in the fragment's WebView.
 * Mode 0 reads payload as the callback name and skips the call when that name is null or the
 * fragment is detached. Other modes read payload as a String array and call the fragment's
 * jsFunctionName instead.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import java.io.Serializable;

public final class JavascriptRunnable implements Runnable
{
    public final int mode;
    public final OneAppWebViewFragment fragment;
    public final Serializable payload;
    public final StringBuilder builder;

    public JavascriptRunnable(OneAppWebViewFragment fragment, Serializable payload, StringBuilder builder, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.payload = payload;
        this.builder = builder;
    }

    @Override
    public void run()
    {
        switch (mode)
        {
            case 0:
                String callback = (String) payload;
                if (callback != null && fragment.getActivity() != null)
                {
                    // The builder text is placed inside double quotes as it stands, so the page
                    // receives it as one string argument.
                    String jsFunction = "javascript: " + callback + "(\"" + builder.toString() + "\")";
                    fragment.webview.evaluateJavascript(jsFunction, null);
                }
                break;
            default:
                String[] urls = (String[]) payload;
                String.valueOf(urls.length);
                // This branch makes no attach or null check before it uses webview.
                String jsFunctionName = "javascript: " + fragment.jsFunctionName + "(\"" + builder.toString() + "\")";
                fragment.webview.evaluateJavascript(jsFunctionName, null);
                break;
        }
    }
}
