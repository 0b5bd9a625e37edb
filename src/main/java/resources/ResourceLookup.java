package resources;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The packaged string resource, as Kotlin's context.resources.getString(id) with its null check;
 * expression names the checked expression in the exception message.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    public static String getString(Context context, int resId, String expression) {
        String value = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String getCheckedString(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }

    public static String lookup(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }

    public static String lookupString(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }

    public static String resolveString(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }
}
