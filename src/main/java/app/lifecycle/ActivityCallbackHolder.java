package app.lifecycle;

import app.listeners.ActivityListener;

/**
 * Holds the listener an activity is handed to (app.tasks.DispatchRunnable kind 5 posts the
 * activity to it).
 */
public class ActivityCallbackHolder {
    public ActivityListener listener;

    public ActivityCallbackHolder(ActivityListener listener) {
        this.listener = listener;
    }
}
