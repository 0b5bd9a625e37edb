package app.listeners;

import android.app.Activity;

/** Told of an activity (app.tasks.DispatchRunnable kind 5 hands it one on the main thread). */
public interface ActivityListener {
    void onActivity(Activity activity);
}
