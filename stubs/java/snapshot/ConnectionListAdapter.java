// Stand-in for a Firebase Realtime Database internal (the library is not served): a node of the
// data tree: its children (named nodes), and the child key before a given one in its own (key)
// order, and its value (plain, or with priorities when exported); updating a child gives a new node.
package snapshot;

public interface ConnectionListAdapter extends Iterable<BusinessViewHolder> {

    ChildKey getPredecessorChildKey(ChildKey key);

    Object getValue();

    Object exportValue(boolean withPriority);

    boolean hasChild(ChildKey key);

    /** The node at a path below this one; the empty node when there is none. */
    ConnectionListAdapter getChild(database.Path path);

    ConnectionListAdapter updateImmediateChild(ChildKey key, ConnectionListAdapter child);
}
