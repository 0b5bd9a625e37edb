// Stand-in for a Firebase Realtime Database internal (the library is not served): a node of the
// data tree: its children (named nodes), and the child key before a given one in its own (key)
// order, and its value (plain, or with priorities when exported).
package snapshot;

public interface ConnectionListAdapter extends Iterable<BusinessViewHolder> {

    ChildKey getPredecessorChildKey(ChildKey key);

    Object getValue();

    Object exportValue(boolean withPriority);
}
