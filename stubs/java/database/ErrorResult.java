// Stand-in for a Firebase Realtime Database internal (the library is not served): a listener's
// registration on a query, which makes the events of the changes it responds to.
package database;

import app.tasks.BurnRewardLoadCallback;

import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.c_2;

public interface ErrorResult {

    boolean respondsTo(Event.EventType type);

    Object createEvent(BurnRewardLoadCallback change, c_2 query);

    /** The query the listener is registered on. */
    c_2 getQuerySpec();
}
