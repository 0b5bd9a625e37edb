// Stand-in for a Firebase Realtime Database internal (the library is not served): the writes to
// make when the connection is lost (onDisconnect), by path. The app's code names it
// fonts.FontManager, a name the app's font helper holds.
package sync;

import database.Path;

import java.util.LinkedHashMap;

import snapshot.ConnectionListAdapter;

public final class SparseSnapshotTree {
    public final LinkedHashMap<Path, ConnectionListAdapter> writes = new LinkedHashMap<>();

    public void remember(Path path, ConnectionListAdapter node) {
        writes.put(path, node);
    }

    public boolean forget(Path path) {
        return writes.remove(path) != null;
    }
}
