package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * The JS bridge's page calls with a callback, a value and a flag.
 * Kind 0 (checkForPermission(permissions, requestOnly, callback)): the page's callback gets true
 * when every permission is granted; otherwise, with requestOnly, the permissions are asked for,
 * and without it the callback gets false.
 * Kind 1 (nativeSpeechToTextDialog(isRecordAudioOn, callback, message)): the page's callback is
 * kept as its result function and listening starts as for getSpeechToText.
 */
public final class CallbackFlagTask implements Runnable {
    /** Request code of the permissions a page asks for. */
    public static final int PAGE_PERMISSIONS_REQUEST = 152;

    public final OneAppWebViewFragment fragment;
    public final String callback;
    public final Object value;
    public final boolean flag;
    public final int kind;

    public CallbackFlagTask(OneAppWebViewFragment fragment, String callback, Object value, boolean flag, int kind) {
        this.fragment = fragment;
        this.callback = callback;
        this.value = value;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 0: {
                String[] permissions = (String[]) value;
                boolean granted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (!granted && flag) {
                    fragment.requestPermissions(permissions, PAGE_PERMISSIONS_REQUEST);
                } else if (fragment.webview != null && !TextUtils.isEmpty(callback)) {
                    fragment.webview.evaluateJavascript("javascript: " + callback + "(" + granted + ")", null);
                }
                return;
            }
            default: {
                // value is the page's callback, callback the dialog's message; listening asks for
                // the microphone itself when it is not granted yet
                String pageCallback = (String) value;
                if (!TextUtils.isEmpty(pageCallback)) {
                    fragment.jsCallbackName = pageCallback;
                }
                fragment.onGetSpeechToText(false);
            }
        }
    }
}
