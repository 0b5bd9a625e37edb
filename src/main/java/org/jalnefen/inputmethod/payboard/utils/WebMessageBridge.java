package org.jalnefen.inputmethod.payboard.utils;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

import builders.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import dispatch.Dispatcher;
import scope.ResourceUtils;

/**
 * JavaScript bridge: the web page posts string messages, which are handed to a coroutine for
 * processing.
 */
public final class WebMessageBridge {
    public final OneAppWebViewFragment fragment;

    public WebMessageBridge(OneAppWebViewFragment oneAppWebViewFragment) {
        this.fragment = oneAppWebViewFragment;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        // A null message from JavaScript fails here before any parsing.
        Intrinsics.checkNotNullParameter(message, "message");
        SharedHelper helper = AppUtils3.sharedHelper;
        // only messages that parse as a JSON object or array are handled
        boolean isJson = true;
        try {
            new JSONObject(message);
        } catch (JSONException notObject) {
            try {
                new JSONArray(message);
            } catch (JSONException notArray) {
                isJson = false;
            }
        }
        if (isJson) {
            Dispatcher dispatcher = kotlinx.coroutines.h0_2.a;
            // Non-JSON text is dropped without reply; the 3 is the default-arguments mask for the
            // two nulls.
            CoroutineLauncher.launch(ResourceUtils.createScope(kotlinx.coroutines.internal.m.a), null, null,
                    new TamashaJsBridge$processWebSdkEvents$1(message, this, null), 3);
        }
    }
}
