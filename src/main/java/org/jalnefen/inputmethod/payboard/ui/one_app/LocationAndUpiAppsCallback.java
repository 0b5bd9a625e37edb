/*
 * Delivers results to the page in the fragment's WebView. As a location receiver, it first hands
 * the WebView's current url to handleUrl, then calls the named JavaScript function with the
 * coordinates as one string. As a UPI apps callback, it converts each reported ApplicationDetails
 * into a SupportedAppDetail and passes the list with the callback name to sendSupportedApps. Every
 * path does nothing without both an activity and a WebView.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.location.Location;
import android.text.TextUtils;

import com.elrevik.common.models.SupportedAppDetail;
import com.razorpay.ApplicationDetails;
import com.razorpay.RzpUpiSupportedAppsCallback;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.LocationReceiver;


public final class LocationAndUpiAppsCallback implements LocationReceiver, RzpUpiSupportedAppsCallback {

    public final int kind;

    public final String callbackName;

    public final OneAppWebViewFragment
        fragment;

    public LocationAndUpiAppsCallback(OneAppWebViewFragment fragment, String callbackName, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.callbackName = callbackName;
    }

    @Override
    public final void onLocationReceived(Location location) {
        int kind = this.kind;
        String callbackName = this.callbackName;
        OneAppWebViewFragment fragment = this.fragment;
        // The two kinds differ only in how the callback name is tested. Kind 0 skips an empty name
        // as well as null, while any other kind skips only null, so under that kind an empty name
        // still produces a script.
        switch (kind) {
            case 0:
                if (fragment.getActivity() != null && fragment.webview != null) {
                    fragment.handleUrl(fragment.webview.getUrl());
                    if (!TextUtils.isEmpty(callbackName)) {
                        // For example, name onLoc with latitude 28.6 and longitude 77.2 gives
                        // javascript: onLoc("28.6,77.2"). The page therefore receives one
                        // comma-joined string, not two numbers.
                        String script = new StringBuilder().append("javascript: ").append(callbackName).append("(\"").append(location.getLatitude()).append(",")
                                .append(location.getLongitude()).append("\")").toString();
                        // A null result callback means any value the script returns is discarded.
                        fragment.webview.evaluateJavascript(script, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (fragment.getActivity() != null && fragment.webview != null) {
                    fragment.handleUrl(fragment.webview.getUrl());
                    if (callbackName != null) {
                        String script = new StringBuilder().append("javascript: ").append(callbackName).append("(\"").append(location.getLatitude()).append(",")
                                .append(location.getLongitude()).append("\")").toString();
                        fragment.webview.evaluateJavascript(script, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onReceiveUpiSupportedApps(List list) {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() != null && fragment.webview != null) {
            ArrayList arrayList = new ArrayList();
            // Only the name, package name and base64 icon are copied into each SupportedAppDetail,
            // and the list keeps the order in which the apps were reported.
            for (ApplicationDetails details : (List<ApplicationDetails>) list) {
                SupportedAppDetail supportedAppDetail = new SupportedAppDetail();
                supportedAppDetail.setAppName(details.getAppName());
                supportedAppDetail.setPackageName(details.getPackageName());
                supportedAppDetail.setIconBase64(details.getIconBase64());
                arrayList.add(supportedAppDetail);
            }
            fragment.sendSupportedApps(this.callbackName, arrayList);
        }
    }
}
