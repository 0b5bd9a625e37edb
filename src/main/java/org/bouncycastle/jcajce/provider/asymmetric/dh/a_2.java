package org.bouncycastle.jcajce.provider.asymmetric.dh;

import android.content.Context;

/**
 * A string step of the app that the release build's optimizer moved into this package (no Bouncy
 * Castle code).
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends the string {@code resId} and then {@code suffix} to {@code builder}. */
    public static StringBuilder x(int resId, Context context, StringBuilder builder, String suffix) {
        return builder.append(context.getString(resId)).append(suffix);
    }
}
