// Stand-in for a Facebook SDK internal (the SDK is not served): the suggested-events view observer
// of an activity: the activity, weakly held, and its content view, whose texts
// app.dispatch.TaskDispatcher kind 6 logs. The observers by activity are kept in trackedViews.
package tracking;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ViewTracker {
    public static final HashMap<Integer, ViewTracker> trackedViews = new HashMap<>();
    public final WeakReference<Activity> activityRef;

    public ViewTracker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** The activity's content view, or null when the activity is gone or has no window. */
    public View findRootView() {
        Activity activity = activityRef.get();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
