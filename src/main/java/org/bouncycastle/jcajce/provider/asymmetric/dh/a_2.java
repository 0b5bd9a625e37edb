package org.bouncycastle.jcajce.provider.asymmetric.dh;

import android.content.Context;
import android.os.Handler;

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppJsActionTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

/**
 * A string step and a post of a JS bridge step of the app that the release build's optimizer moved into this package (no Bouncy
 * Castle code).
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends the string {@code resId} and then {@code suffix} to {@code builder}. */
    public static StringBuilder x(int resId, Context context, StringBuilder builder, String suffix) {
        return builder.append(context.getString(resId)).append(suffix);
    }

    /**
     * The JS bridge's page calls that take one string: posts the {@code kind} step of
     * OneAppJsActionTask for {@code payload} on {@code handler}.
     */
    public static void D(OneAppWebViewFragment fragment, String payload, int kind, Handler handler) {
        handler.post(new OneAppJsActionTask(fragment, payload, kind));
    }
}
