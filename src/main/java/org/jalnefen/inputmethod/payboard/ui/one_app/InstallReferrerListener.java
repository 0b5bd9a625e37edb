package org.jalnefen.inputmethod.payboard.ui.one_app;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.elrevik.common.models.PlayInstallReferrerModelCustom;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Answers the page's getInstallReferrerData: once the referrer service is connected, the install
 * referrer (as the registration screens read it) goes to the page's callback as JSON text.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final OneAppWebViewFragment fragment;
    public final InstallReferrerClient referrerClient;
    public final String callbackName;

    public InstallReferrerListener(OneAppWebViewFragment fragment, InstallReferrerClient referrerClient, String callbackName) {
        this.fragment = fragment;
        this.referrerClient = referrerClient;
        this.callbackName = callbackName;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            ReferrerDetails details = referrerClient.getInstallReferrer();
            String json = new Gson().toJson(new PlayInstallReferrerModelCustom(details.getInstallReferrer(),
                    details.getReferrerClickTimestampSeconds(), details.getInstallBeginTimestampSeconds()));
            referrerClient.endConnection();
            if (fragment.getActivity() != null && fragment.webview != null) {
                fragment.webview.evaluateJavascript("javascript: " + callbackName + "(" + JSONObject.quote(json) + ")", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
