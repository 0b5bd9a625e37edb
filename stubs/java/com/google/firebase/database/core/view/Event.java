// Stand-in for a Firebase Realtime Database internal (the library is not served): an event a query
// raises (its types are named by app.payment.ComponentHolder kind 26); raise() hands the snapshot to
// the registration's listener (the event raiser, app.tasks.DispatchRunnable kind 0, raises them in order).
package com.google.firebase.database.core.view;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class Event {

    public enum EventType {
        CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
    }

    public final EventType type;
    public final Object listener;
    public final DataSnapshot snapshot;
    public final String previousName;

    public Event(EventType type, Object listener, DataSnapshot snapshot, String previousName) {
        this.type = type;
        this.listener = listener;
        this.snapshot = snapshot;
        this.previousName = previousName;
    }

    public void raise() {
        if (type == EventType.VALUE) {
            ((ValueEventListener) listener).onDataChange(snapshot);
            return;
        }
        ChildEventListener childListener = (ChildEventListener) listener;
        switch (type) {
            case CHILD_ADDED:
                childListener.onChildAdded(snapshot, previousName);
                break;
            case CHILD_CHANGED:
                childListener.onChildChanged(snapshot, previousName);
                break;
            case CHILD_MOVED:
                childListener.onChildMoved(snapshot, previousName);
                break;
            default:
                childListener.onChildRemoved(snapshot);
        }
    }

    @Override
    public String toString() {
        return type + ": " + snapshot;
    }
}
