/*
 * Exposes postMessage to JavaScript in a WebView, passes only JSON text through, and forwards each
 * message together with this bridge to processWebSdkEvents in a new coroutine.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WebMessageBridge {
    public final OneAppWebViewFragment fragment;

    public WebMessageBridge(OneAppWebViewFragment oneAppWebViewFragment) {
        this.fragment = oneAppWebViewFragment;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        // A null message from the page throws here before any parsing.
        Intrinsics.checkNotNullParameter(message, "message");
        AppUtils2 helper = AppUtils3.sharedHelper;
        // only messages that parse as a JSON object or array are handled
        boolean isJson = true;
        try {
            // The parsed objects are discarded, so parsing serves only as a format test. For
            // example, [1,2] fails as an object but passes as an array, while plain text fails
            // both.
            new JSONObject(message);
        } catch (JSONException notObject) {
            try {
                new JSONArray(message);
            } catch (JSONException notArray) {
                isJson = false;
            }
        }
        if (isJson) {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Non-JSON text is dropped without reply; the event is handled on the main dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ProcessWebSdkEventsKt.processWebSdkEvents(message, this, continuation));
        }
    }
}
