// Stand-in for a Facebook SDK internal that the served facebook-core keeps package-private: the text
// of a view and its children (suggested events), handed on to facebook-core by reflection.
package text;

import android.view.View;

import java.lang.reflect.Method;

public final class TextExtractor {
    private TextExtractor() {
    }

    public static String extractText(View view) {
        try {
            Method method = Class.forName("com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy")
                    .getDeclaredMethod("getTextOfViewRecursively", View.class);
            method.setAccessible(true);
            return (String) method.invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
