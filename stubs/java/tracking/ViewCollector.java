// Stand-in for a Facebook SDK internal that the served facebook-core keeps package-private: the
// clickable views of a view tree (suggested events), handed on to facebook-core by reflection.
package tracking;

import android.view.View;

import java.lang.reflect.Method;
import java.util.List;

public final class ViewCollector {
    private ViewCollector() {
    }

    @SuppressWarnings("unchecked")
    public static List<View> collectChildren(View root) {
        try {
            Method method = Class.forName("com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy")
                    .getDeclaredMethod("getAllClickableViews", View.class);
            method.setAccessible(true);
            return (List<View>) method.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
