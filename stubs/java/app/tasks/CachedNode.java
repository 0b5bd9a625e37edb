// Stand-in for a Firebase Realtime Database internal (the library is not served): a cached node of
// a view, usable once initialized.
package app.tasks;

import snapshot.ConnectionListAdapter;
import snapshot.IndexedNode;

public class CachedNode {
    public final IndexedNode indexedNode;
    public final boolean initialized;
    public final boolean filtered;

    public CachedNode(IndexedNode indexedNode, boolean initialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.initialized = initialized;
        this.filtered = filtered;
    }

    public ConnectionListAdapter getNode() {
        return indexedNode.node;
    }
}
