// Stand-in for a Firebase Realtime Database internal (the library is not served): the persistence
// manager of a database with persistence on: the user writes are kept by its storage (a
// persistence.PersistenceManager made for the database's key), its cache kept within the limit.
package storage;

import database.Path;

import java.util.List;

import limits.Limit;

import persistence.PersistenceManager;

import snapshot.ConnectionListAdapter;

import sync.MergeOp;
import sync.SyncContext;
import sync.WriteEntry;

public final class PersistenceImpl extends PersistenceManager {
    public final PersistenceManager storage;
    public final Limit cachePolicy;

    public PersistenceImpl(SyncContext context, PersistenceManager storage, Limit cachePolicy) {
        this.storage = storage;
        this.cachePolicy = cachePolicy;
    }

    @Override
    public List<WriteEntry> pendingWrites() {
        return storage.pendingWrites();
    }

    @Override
    public void saveUserOverwrite(Path path, ConnectionListAdapter node, long writeId) {
        storage.saveUserOverwrite(path, node, writeId);
    }

    @Override
    public void saveUserMerge(Path path, MergeOp merge, long writeId) {
        storage.saveUserMerge(path, merge, writeId);
    }

    @Override
    public void removeUserWrite(long writeId) {
        storage.removeUserWrite(writeId);
    }
}
