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
}
