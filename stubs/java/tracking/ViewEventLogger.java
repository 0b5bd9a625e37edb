// Stand-in for a Facebook SDK internal that the served facebook-core keeps package-private: attaches
// the suggested-events click listener to a view of a screen (facebook-core's ViewOnClickListener),
// handed on by reflection.
package tracking;

import android.view.View;

import java.lang.reflect.Method;

public final class ViewEventLogger {
    private ViewEventLogger() {
    }

    public static void logView(View view, View rootView, String screenName) {
        try {
            Method method = Class.forName("com.facebook.appevents.suggestedevents.ViewOnClickListener")
                    .getDeclaredMethod("attachListener", View.class, View.class, String.class);
            method.setAccessible(true);
            method.invoke(null, view, rootView, screenName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
