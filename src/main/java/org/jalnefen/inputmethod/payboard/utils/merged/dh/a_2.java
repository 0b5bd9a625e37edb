package org.jalnefen.inputmethod.payboard.utils.merged.dh;

import android.content.Context;
import android.os.Handler;

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppJsActionTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * A string step and a post of a JS bridge step of the app that the release build's optimizer moved into
 * org.bouncycastle.jcajce.provider.asymmetric.dh (no Bouncy Castle code); kept here, as the signed Bouncy
 * Castle jar's package refuses classes from elsewhere on the JVM.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets the chat rows' time typeface on a row's date or time text (ChatAdapter's binders). */
    public static void C(Object adapter, fonts.FontManager fontManager, android.widget.TextView view) {
        view.setTypeface(fontManager.getTimeTypeface(view.getContext()));
    }

    /** Appends the string {@code resId} and then {@code suffix} to {@code builder}. */
    public static StringBuilder x(int resId, Context context, StringBuilder builder, String suffix) {
        return builder.append(context.getString(resId)).append(suffix);
    }

    /**
     * The JS bridge's page calls that take one string: posts the {@code kind} step of
     * OneAppJsActionTask for {@code payload} on {@code handler}. Kind 23 here is the page's
     * copyToClipboard (OneAppJsActionTask's 23, the dialer, is the other merged task's step).
     */
    public static void D(OneAppWebViewFragment fragment, String payload, int kind, Handler handler) {
        if (kind == 23) {
            handler.post(() -> {
                if (fragment.getActivity() != null) {
                    AppUtils.copyToClipboard(fragment.getActivity(), payload);
                }
            });
            return;
        }
        handler.post(new OneAppJsActionTask(fragment, payload, kind));
    }
}
