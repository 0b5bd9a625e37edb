// Stand-in for a Facebook SDK internal under an invented name: the codeless view helpers, handed
// on to the served com.facebook.appevents.codeless.internal.ViewHierarchy.
package views;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ViewHierarchy {
    /** The view last looked at. */
    public static WeakReference<View> viewRef = new WeakReference<>(null);

    private ViewHierarchy() {
    }

    public static String getText(View view) {
        return com.facebook.appevents.codeless.internal.ViewHierarchy.getTextOfView(view);
    }

    public static List<View> getChildren(ViewGroup group) {
        return com.facebook.appevents.codeless.internal.ViewHierarchy.getChildrenOfView(group);
    }
}
