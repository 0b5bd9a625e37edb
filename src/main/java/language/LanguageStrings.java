package language;

import android.content.Context;

import java.util.HashMap;

/** The user's language's text for a string resource, from the strings the server sent. */
public final class LanguageStrings {

    private LanguageStrings() {
    }

    /** The text stored under the resource's name, or null when the language has none. */
    public static CharSequence getString(Context context, int resId, HashMap<String, String> strings) {
        if (strings == null) {
            return null;
        }
        return strings.get(context.getResources().getResourceEntryName(resId));
    }
}
