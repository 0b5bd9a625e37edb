// Stand-in for a Firebase Realtime Database internal (the library is not served): a node with its
// children sorted by an index; for the default index no separate sorted set is kept (FALLBACK).
package snapshot;

import collection.SortedNodeSet;

public class IndexedNode {
    public static final SortedNodeSet FALLBACK = new SortedNodeSet(DefaultIndex.INSTANCE);

    public final ConnectionListAdapter node;
    public final BusinessClickListener index;
    public SortedNodeSet indexed;

    public IndexedNode(ConnectionListAdapter node, BusinessClickListener index) {
        this.node = node;
        this.index = index;
    }

    /** The node under the default index. */
    public static IndexedNode from(ConnectionListAdapter node) {
        return new IndexedNode(node, DefaultIndex.INSTANCE);
    }

    /** Sorts the children by the index, once; the default index keeps the node's own order. */
    public void ensureIndexed() {
        if (indexed == null) {
            if (index.equals(DefaultIndex.INSTANCE)) {
                indexed = FALLBACK;
            } else {
                indexed = new SortedNodeSet(index);
                for (BusinessViewHolder child : node) {
                    indexed.map.add(child);
                }
            }
        }
    }
}
