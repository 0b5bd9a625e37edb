// Stand-in for a Firebase Realtime Database internal (the library is not served): a node of the
// data tree, which tells the child key before a given one in its own (key) order.
package snapshot;

public interface ConnectionListAdapter {

    ChildKey getPredecessorChildKey(ChildKey key);
}
