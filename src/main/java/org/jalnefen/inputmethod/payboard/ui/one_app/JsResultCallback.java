/*
 * Reports the outcome of an asynchronous operation to the page in the fragment's WebView by
 * calling the JavaScript function named in script. Each branch first checks that the fragment is
 * attached and its webview exists, because the result can arrive after the view is gone. Mode 0
 * passes the string success or fail. The other mode reloads pendingUrl and passes the user's JWT
 * token on success, or passes fail on failure.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

import callbacks.ResultCallback3;

import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class JsResultCallback implements ResultCallback3
{
    public final int mode;
    public final OneAppWebViewFragment fragment;
    public final String script;

    public JsResultCallback(OneAppWebViewFragment fragment, String script, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public void onSuccess(Object result)
    {
        switch (mode)
        {
            case 0:
                if (fragment.getActivity() != null && fragment.webview != null)
                {
                    String jsFunction = com.fasterxml.jackson.databind.node.b_2.l("javascript: ", script, "(\"success\")");
                    fragment.webview.evaluateJavascript(jsFunction, null);
                }
                break;
            default:
                // Success in this mode does nothing when pendingUrl is null or empty: no reload
                // and no script call.
                if (fragment.getActivity() != null && fragment.webview != null && !TextUtils.isEmpty(fragment.pendingUrl))
                {
                    // The page is reloaded first, then the token is read from UserPrefs at this
                    // moment and handed to the script function.
                    fragment.loadPage(fragment.pendingUrl);

                    String jsFunction = "javascript: " + script + "(\"" + UserPrefs.getInstance().getJwtToken(PayBoardIndicApplication.getInstance()) + "\")";
                    fragment.webview.evaluateJavascript(jsFunction, null);
                }
                break;
        }
    }

    @Override
    public void onFailure()
    {
        switch (mode)
        {
            case 0:
                if (fragment.getActivity() != null && fragment.webview != null)
                {
                    String jsFunction = com.fasterxml.jackson.databind.node.b_2.l("javascript: ", script, "(\"fail\")");
                    fragment.webview.evaluateJavascript(jsFunction, null);
                }
                break;
            default:
                // Failure in this mode neither reloads nor looks at pendingUrl; it reports fail
                // exactly as mode 0 does.
                if (fragment.getActivity() != null && fragment.webview != null)
                {
                    String jsFunction = com.fasterxml.jackson.databind.node.b_2.l("javascript: ", script, "(\"fail\")");
                    fragment.webview.evaluateJavascript(jsFunction, null);
                }
                break;
        }
    }
}
