// Stand-in for a Firebase Realtime Database internal (the library is not served): a node with its
// children sorted by an index; for the default index no separate sorted set is kept (FALLBACK).
package snapshot;

import collection.SortedNodeSet;

import java.util.List;

public class IndexedNode {
    public static final SortedNodeSet FALLBACK = new SortedNodeSet(DefaultIndex.INSTANCE);

    public final ConnectionListAdapter node;
    public final BusinessClickListener index;
    /** The node's children as named nodes, to sort once the index asks for it. */
    public final List<BusinessViewHolder> children;
    public SortedNodeSet indexed;

    public IndexedNode(ConnectionListAdapter node, BusinessClickListener index, List<BusinessViewHolder> children) {
        this.node = node;
        this.index = index;
        this.children = children;
    }

    /** Sorts the children by the index, once; the default index keeps the node's own order. */
    public void ensureIndexed() {
        if (indexed == null) {
            if (index.equals(DefaultIndex.INSTANCE)) {
                indexed = FALLBACK;
            } else {
                indexed = new SortedNodeSet(index);
                indexed.map.addAll(children);
            }
        }
    }
}
