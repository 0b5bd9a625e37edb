// Stand-in for a Firebase Realtime Database internal (the library is not served): a node that holds
// one plain value (a string, number or boolean) and no children; giving it a child makes a node of
// children.
package snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class LeafNode implements ConnectionListAdapter {
    private final Object value;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public Iterator<BusinessViewHolder> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ChildKey getPredecessorChildKey(ChildKey key) {
        return null;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object exportValue(boolean withPriority) {
        return value;
    }

    @Override
    public boolean hasChild(ChildKey key) {
        return false;
    }

    @Override
    public ConnectionListAdapter getChild(database.Path path) {
        return path.isEmpty() ? this : EmptyNode.EMPTY;
    }

    @Override
    public ConnectionListAdapter updateImmediateChild(ChildKey key, ConnectionListAdapter child) {
        return EmptyNode.EMPTY.updateImmediateChild(key, child);
    }
}
