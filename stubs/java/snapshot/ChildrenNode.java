// Stand-in for a Firebase Realtime Database internal (the library is not served): a node made of
// named children, kept in key order; it never changes, updating a child gives a new node.
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChildrenNode implements ConnectionListAdapter {
    protected final TreeMap<ChildKey, ConnectionListAdapter> children;

    protected ChildrenNode(TreeMap<ChildKey, ConnectionListAdapter> children) {
        this.children = children;
    }

    @Override
    public Iterator<BusinessViewHolder> iterator() {
        List<BusinessViewHolder> named = new ArrayList<>();
        for (Map.Entry<ChildKey, ConnectionListAdapter> entry : children.entrySet()) {
            named.add(new BusinessViewHolder(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }

    @Override
    public ChildKey getPredecessorChildKey(ChildKey key) {
        return children.lowerKey(key);
    }

    @Override
    public Object getValue() {
        return exportValue(false);
    }

    /** The children's values by key, or null for a node with none. */
    @Override
    public Object exportValue(boolean withPriority) {
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, ConnectionListAdapter> entry : children.entrySet()) {
            values.put(entry.getKey().key, entry.getValue().exportValue(withPriority));
        }
        return values;
    }

    @Override
    public boolean hasChild(ChildKey key) {
        return children.containsKey(key);
    }

    @Override
    public ConnectionListAdapter getChild(database.Path path) {
        if (path.isEmpty()) {
            return this;
        }
        ConnectionListAdapter child = children.get(path.getFront());
        return child != null ? child.getChild(path.popFront()) : EmptyNode.EMPTY;
    }

    /** An empty child removes the key; a node left with no children is the empty node. */
    @Override
    public ConnectionListAdapter updateImmediateChild(ChildKey key, ConnectionListAdapter child) {
        TreeMap<ChildKey, ConnectionListAdapter> updated = new TreeMap<>(children);
        if (child == null || child instanceof EmptyNode) {
            updated.remove(key);
        } else {
            updated.put(key, child);
        }
        return updated.isEmpty() ? EmptyNode.EMPTY : new ChildrenNode(updated);
    }
}
