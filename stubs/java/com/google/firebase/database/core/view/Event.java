// Stand-in for a Firebase Realtime Database internal (the library is not served): an event a query
// raises; only its types are named by the app's code (app.payment.ComponentHolder kind 26).
package com.google.firebase.database.core.view;

public class Event {

    public enum EventType {
        CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
    }
}
