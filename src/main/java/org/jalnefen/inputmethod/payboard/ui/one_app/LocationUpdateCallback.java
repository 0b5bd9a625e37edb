package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Hands the address found for the device's location (AppUtils.resolveLocation) to the page's
 * function that asked for it through getAddressByLocation ({@link OneAppWebViewFragment#locationCallbackName}).
 * Kind 0 is the only kind the bridge creates.
 */
public final class LocationUpdateCallback {
    public final OneAppWebViewFragment fragment;
    public final int kind;

    public LocationUpdateCallback(OneAppWebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** addressJson holds latLng, and pincode and address where the location could be looked up. */
    public void onAddressResolved(String addressJson) {
        if (fragment.getActivity() != null && fragment.webview != null && !TextUtils.isEmpty(fragment.locationCallbackName)) {
            fragment.webview.evaluateJavascript("javascript: " + fragment.locationCallbackName + "(" + JSONObject.quote(addressJson) + ")", null);
        }
    }
}
