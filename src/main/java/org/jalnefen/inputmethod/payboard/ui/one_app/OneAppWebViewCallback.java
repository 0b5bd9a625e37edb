package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.Map;

import ads2.AdLoadCallback;

import org.jalnefen.inputmethod.payboard.utils.AdsParams;

/**
 * Hands the results of the work a mini app page asked for (an image upload, a video compression)
 * back to the page: each result goes, as one JSON object, to the page's callback function
 * ({@link OneAppWebViewFragment#jsCallbackName}). As the loader's listener of the interstitial the
 * page asked for, it tells the page's ad callback ({@link OneAppWebViewFragment#adCallbackName})
 * how the ad went.
 */
public final class OneAppWebViewCallback implements AdLoadCallback {
    public final OneAppWebViewFragment fragment;
    public final int kind;

    public OneAppWebViewCallback(OneAppWebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** An image upload ended: with the uploaded image's url, or with an error code. */
    public void onImageResult(String error, String url) {
        JsonObject result = new JsonObject();
        result.addProperty("status", TextUtils.isEmpty(url) ? "FAILED" : "SUCCESS");
        result.addProperty("url", url);
        result.addProperty("error", error);
        fragment.sendJsResult(result.toString());
    }

    /** A result with named values, e.g. COMPRESSED_PATH with the compressed video's path. */
    public void onRegisterResult(String key, Map<String, AdsParams> params) {
        JsonObject result = new JsonObject();
        result.addProperty("type", key);
        if (params != null) {
            for (AdsParams param : params.values()) {
                result.addProperty(param.getKey(), param.getValue());
            }
        }
        fragment.sendJsResult(result.toString());
    }

    @Override
    public void timeOut() {
        sendAdStatus("TIMEOUT");
    }

    @Override
    public void fail() {
        sendAdStatus("FAILED");
    }

    @Override
    public void progressVisible() {
        fragment.showLoader(true);
    }

    @Override
    public void progressHide() {
        fragment.showLoader(false);
    }

    /** The load is over without an ad: the loader goes and the page is told why. */
    private void sendAdStatus(String status) {
        fragment.showLoader(false);
        if (fragment.webview != null && !TextUtils.isEmpty(fragment.adCallbackName)) {
            fragment.webview.evaluateJavascript("javascript: " + fragment.adCallbackName + "(\"" + status + "\")", null);
        }
    }
}
