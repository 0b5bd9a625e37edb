// Stand-in for a Firebase database internal (firebase-database is not served): an immutable tree of
// values keyed by path; set and subtree give new trees, the old one stays as it was.
package tree;

import core.EntryKey;
import core.EntryVisitor;

import database.Path;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import snapshot.ChildKey;

public class ImmutableTree {
    private static final ImmutableTree EMPTY = new ImmutableTree(null, new TreeMap<>());

    /** The value at this tree's root, or null. */
    public final Object value;
    /** The subtrees by child key, in key order. */
    public final Set<Map.Entry<ChildKey, ImmutableTree>> children;
    private final TreeMap<ChildKey, ImmutableTree> childMap;

    public ImmutableTree() {
        this(null, new TreeMap<>());
    }

    private ImmutableTree(Object value, TreeMap<ChildKey, ImmutableTree> childMap) {
        this.value = value;
        this.childMap = childMap;
        this.children = Collections.unmodifiableSet(childMap.entrySet());
    }

    public boolean isEmpty() {
        return value == null && childMap.isEmpty();
    }

    /** The subtree under one key; an empty tree when there is none. */
    public ImmutableTree getChild(ChildKey key) {
        ImmutableTree child = childMap.get(key);
        return child != null ? child : EMPTY;
    }

    public Object get(Path path) {
        return subtree(path).value;
    }

    public ImmutableTree subtree(Path path) {
        ImmutableTree tree = this;
        for (Path rest = path; !rest.isEmpty() && !tree.isEmpty(); rest = rest.popFront()) {
            tree = tree.getChild(rest.getFront());
        }
        return tree;
    }

    /** A new tree with the value at path set. */
    public ImmutableTree set(Path path, Object newValue) {
        if (path.isEmpty()) {
            return new ImmutableTree(newValue, childMap);
        }
        ChildKey front = path.getFront();
        TreeMap<ChildKey, ImmutableTree> newChildren = new TreeMap<>(childMap);
        newChildren.put(front, getChild(front).set(path.popFront(), newValue));
        return new ImmutableTree(value, newChildren);
    }

    /** Visits every value, children before their parent, each with its path below this tree. */
    public Object fold(Path path, EntryVisitor visitor, Object accum) {
        for (Map.Entry<ChildKey, ImmutableTree> child : childMap.entrySet()) {
            accum = child.getValue().fold(path.child(child.getKey()), visitor, accum);
        }
        if (value != null) {
            accum = visitor.A(new EntryKey(path.keys.toArray(new String[0])), value, accum);
        }
        return accum;
    }
}
