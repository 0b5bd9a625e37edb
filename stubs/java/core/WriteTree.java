// Stand-in for a Firebase Realtime Database internal (the library is not served): the writes made
// here and not yet acknowledged by the server, oldest first, each an overwrite at a path; laid over
// a server cache they give what the app sees.
package core;

import database.Path;

import java.util.ArrayList;
import java.util.List;

import snapshot.ChildKey;
import snapshot.ConnectionListAdapter;

public final class WriteTree {
    public final List<Write> writes = new ArrayList<>();

    public static final class Write {
        public final Path path;
        public final ConnectionListAdapter node;

        public Write(Path path, ConnectionListAdapter node) {
            this.path = path;
            this.node = node;
        }
    }

    /** The complete node at treePath, or null when the server cache is not complete and no write
     * covers the whole path. */
    public ConnectionListAdapter calcCompleteEventCache(Path treePath, ConnectionListAdapter completeServerCache) {
        return overlay(treePath, completeServerCache);
    }

    /** The children at treePath: the server's children with the writes laid over them. */
    public ConnectionListAdapter calcCompleteEventChildren(Path treePath, ConnectionListAdapter completeServerChildren) {
        return overlay(treePath, completeServerChildren);
    }

    private ConnectionListAdapter overlay(Path treePath, ConnectionListAdapter node) {
        for (Write write : writes) {
            if (isPrefix(write.path, treePath)) {
                node = write.node.getChild(below(write.path, treePath));
            } else if (node != null && isPrefix(treePath, write.path)) {
                node = updateChild(node, below(treePath, write.path), write.node);
            }
        }
        return node;
    }

    private static boolean isPrefix(Path prefix, Path path) {
        return path.keys.size() >= prefix.keys.size() && path.keys.subList(0, prefix.keys.size()).equals(prefix.keys);
    }

    private static Path below(Path prefix, Path path) {
        Path rest = path;
        for (int i = 0; i < prefix.keys.size(); i++) {
            rest = rest.popFront();
        }
        return rest;
    }

    private static ConnectionListAdapter updateChild(ConnectionListAdapter node, Path path, ConnectionListAdapter value) {
        if (path.isEmpty()) {
            return value;
        }
        ChildKey front = path.getFront();
        return node.updateImmediateChild(front, updateChild(node.getChild(Path.EMPTY.child(front)), path.popFront(), value));
    }
}
