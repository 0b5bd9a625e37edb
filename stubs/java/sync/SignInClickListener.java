// Stand-in for a Firebase Realtime Database internal (the library is not served): the value a
// server value resolves against: the node the sync tree shows at a path, with the pending writes.
package sync;

import core.SyncTree;

import database.Path;

public final class SignInClickListener {
    public final SyncTree syncTree;
    public final Path path;

    public SignInClickListener(SyncTree syncTree, Path path) {
        this.syncTree = syncTree;
        this.path = path;
    }
}
