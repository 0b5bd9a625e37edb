// Stand-in for a Firebase Realtime Database internal (the library is not served): the node with no
// value and no children.
package snapshot;

import java.util.TreeMap;

public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(new TreeMap<>());
    }
}
