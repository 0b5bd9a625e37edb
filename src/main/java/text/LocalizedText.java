package text;

import android.content.Context;

import resources.ResourceUtils;

/** A string resource in the user's language, as {@link ResourceUtils} resolves it. */
public final class LocalizedText {

    private LocalizedText() {
    }

    public static String resolve(int resId, Context context) {
        return ResourceUtils.getString(resId, context);
    }
}
