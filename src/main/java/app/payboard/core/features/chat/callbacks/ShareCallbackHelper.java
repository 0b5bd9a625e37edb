package app.payboard.core.features.chat.callbacks;

import android.util.Log;

/** The default answer to ShareCallback.onMessage: the message is logged. */
public final class ShareCallbackHelper {

    private ShareCallbackHelper() {
    }

    public static void onMessage(ShareCallback callback, String error) {
        Log.w("ShareCallback", String.valueOf(error));
    }
}
