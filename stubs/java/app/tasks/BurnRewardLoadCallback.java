// Stand-in for a Firebase Realtime Database internal (the library is not served): one change of a
// query's data (a child added, removed, changed or moved, or the value), with the key of the
// child before it.
package app.tasks;

import com.google.firebase.database.core.view.Event;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public class BurnRewardLoadCallback {
    public final Event.EventType eventType;
    public final IndexedNode indexedNode;
    public final ChildKey childKey;
    public final ChildKey prevName;
    public final IndexedNode oldIndexedNode;

    public BurnRewardLoadCallback(Event.EventType eventType, IndexedNode indexedNode, ChildKey childKey, ChildKey prevName, IndexedNode oldIndexedNode) {
        this.eventType = eventType;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.prevName = prevName;
        this.oldIndexedNode = oldIndexedNode;
    }
}
