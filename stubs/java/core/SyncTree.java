// Stand-in for a Firebase Realtime Database internal (the library is not served): the sync points
// of the listened queries in a tree by path, the tags of the filtered queries, the pending writes,
// and the listen provider it hands the server listens to.
package core;

import com.google.firebase.database.core.view.c_2;

import java.util.HashMap;

import persistence.PersistenceManager;

import snapshot.DefaultIndex;

import tree.ImmutableTree;

public final class SyncTree {
    public ImmutableTree syncPointTree = new ImmutableTree();
    public final PersistenceManager persistenceManager;
    public final HashMap<c_2, Tag> queryToTagMap = new HashMap<>();
    public final HashMap<Tag, c_2> tagToQueryMap = new HashMap<>();
    public long nextQueryTag = 1L;
    public final WriteTree pendingWriteTree = new WriteTree();
    public final ListenProvider listenProvider;

    public SyncTree(PersistenceManager persistenceManager, ListenProvider listenProvider) {
        this.persistenceManager = persistenceManager;
        this.listenProvider = listenProvider;
    }

    public Tag tagForQuery(c_2 query) {
        return queryToTagMap.get(query);
    }

    /** A query that loads all the data is listened for as the default query at its path. */
    public static c_2 queryForListening(c_2 query) {
        if (query.d() && !DefaultIndex.INSTANCE.equals(query.b.g)) {
            c_2 defaultQuery = new c_2(DefaultIndex.INSTANCE);
            defaultQuery.a = query.a;
            return defaultQuery;
        }
        return query;
    }

    // A repo's sync trees (app.dispatch.TaskDispatcher kind 16): made with the repo's settings, they
    // take the user's writes, kept pending (and stored when asked) until the server answers them.
    public SyncTree(sync.SyncContext context, PersistenceManager persistenceManager, ListenProvider listenProvider) {
        this(persistenceManager, listenProvider);
    }

    public void applyUserOverwrite(database.Path path, snapshot.ConnectionListAdapter newDataUnresolved,
                                   snapshot.ConnectionListAdapter newData, long writeId, boolean visible, boolean persist) {
        persistenceManager.runInTransaction(() -> {
            if (persist) {
                persistenceManager.saveUserOverwrite(path, newDataUnresolved, writeId);
            }
            if (visible) {
                pendingWriteTree.writes.add(new WriteTree.Write(path, newData));
            }
        });
    }

    /** Lays a merge's writes over the pending ones (run inside the persistence's transaction). */
    public void applyUserMerge(database.Path path, sync.MergeOp merge, long writeId) {
        for (java.util.Map.Entry<database.Path, snapshot.ConnectionListAdapter> entry : merge.writes.entrySet()) {
            database.Path childPath = new database.Path(path + "/" + entry.getKey());
            pendingWriteTree.writes.add(new WriteTree.Write(childPath, entry.getValue()));
        }
    }
}
