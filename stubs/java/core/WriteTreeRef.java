// Stand-in for a Firebase Realtime Database internal (the library is not served), merged kinds:
// kind 0 is the callback a listen request reports its outcome to (the listen provider's, handing
// on to onComplete); kind 5 is the write tree seen from one path.
package core;

import database.Path;

import snapshot.ConnectionListAdapter;

public final class WriteTreeRef {
    public final int kind;
    public final Object owner;
    public final ListenContainer onComplete;
    public final Path path;

    public WriteTreeRef(int kind, Object owner, ListenContainer onComplete) {
        this.kind = kind;
        this.owner = owner;
        this.onComplete = onComplete;
        this.path = null;
    }

    public WriteTreeRef(Path path, WriteTree writeTree, int kind) {
        this.kind = kind;
        this.owner = writeTree;
        this.onComplete = null;
        this.path = path;
    }

    public ConnectionListAdapter calcCompleteEventCache(ConnectionListAdapter completeServerCache) {
        return ((WriteTree) owner).calcCompleteEventCache(path, completeServerCache);
    }

    public ConnectionListAdapter calcCompleteEventChildren(ConnectionListAdapter completeServerChildren) {
        return ((WriteTree) owner).calcCompleteEventChildren(path, completeServerChildren);
    }
}
