// Stand-in for a Facebook SDK internal that the served facebook-core keeps package-private: the
// suggested-events view observer of an activity: the activity, weakly held, and its root view, whose
// clickable views with text app.dispatch.TaskDispatcher kind 6 hands to the click listener. The
// observers by activity are kept in trackedViews.
package tracking;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.internal.AppEventUtility;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ViewTracker {
    public static final HashMap<Integer, ViewTracker> trackedViews = new HashMap<>();
    public final WeakReference<Activity> activityRef;

    public ViewTracker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** The activity's root view, or null when the activity is gone (facebook-core's AppEventUtility). */
    public View findRootView() {
        return AppEventUtility.getRootView(activityRef.get());
    }
}
