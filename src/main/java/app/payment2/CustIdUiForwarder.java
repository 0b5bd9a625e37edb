/*
 * Passes each customer ID UI call from web page JavaScript straight to a delegate, so that a
 * WebView can reach the delegate's methods.
 */
package app.payment2;

import android.webkit.JavascriptInterface;

public final class CustIdUiForwarder implements CustIdUiCallbacks {
    /**
     * Receives every call unchanged; a null delegate makes each call throw NullPointerException.
     */
    public final CustIdUiCallbacks delegate;

    public CustIdUiForwarder(CustIdUiCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    @JavascriptInterface
    public void hideActionUI() {
        this.delegate.hideActionUI();
    }

    @Override
    @JavascriptInterface
    public void loginTriggered() {
        this.delegate.loginTriggered();
    }

    @Override
    @JavascriptInterface
    public void onCustIDValueChange(String value) {
        this.delegate.onCustIDValueChange(value);
    }

    @Override
    @JavascriptInterface
    public void showCustIdUI(String value) {
        this.delegate.showCustIdUI(value);
    }
}
