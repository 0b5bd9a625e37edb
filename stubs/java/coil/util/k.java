// Stand-in for a Firebase Realtime Database internal (the library is not served) under the name the
// app gives it: the persistence manager of a database with persistence off (and of its
// .info tree): it stores no write.
package coil.util;

import database.Path;

import java.util.Collections;
import java.util.List;

import persistence.PersistenceManager;

import snapshot.ConnectionListAdapter;

import sync.MergeOp;
import sync.WriteEntry;

public final class k extends PersistenceManager {

    @Override
    public List<WriteEntry> pendingWrites() {
        return Collections.emptyList();
    }

    @Override
    public void saveUserOverwrite(Path path, ConnectionListAdapter node, long writeId) {
    }

    @Override
    public void saveUserMerge(Path path, MergeOp merge, long writeId) {
    }

    @Override
    public void removeUserWrite(long writeId) {
    }
}
