// Stand-in for a Facebook SDK internal (the SDK is not served): the views of a view tree, the root
// first, then each child's tree in order.
package tracking;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewCollector {
    private ViewCollector() {
    }

    public static List<View> collectChildren(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectChildren(group.getChildAt(i)));
            }
        }
        return views;
    }
}
