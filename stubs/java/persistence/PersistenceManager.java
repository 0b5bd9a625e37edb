// Stand-in for a Firebase Realtime Database internal (the library is not served): the persistence
// manager, kept in memory: the active queries, the child keys each filtered query tracks, the
// queries known complete and the server caches by path.
package persistence;

import app.tasks.CachedNode;

import com.google.firebase.database.core.view.c_2;

import database.Path;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import snapshot.BusinessViewHolder;
import snapshot.ConnectionListAdapter;
import snapshot.EmptyNode;
import snapshot.IndexedNode;

public class PersistenceManager {
    public final Set<c_2> activeQueries = new HashSet<>();
    public final Set<c_2> completeQueries = new HashSet<>();
    public final Map<c_2, Set> trackedKeys = new HashMap<>();
    public final Map<Path, ConnectionListAdapter> serverCaches = new HashMap<>();

    public void setQueryActive(c_2 query) {
        activeQueries.add(query);
    }

    public void setTrackedQueryKeys(c_2 query, Set keys) {
        trackedKeys.put(query, new HashSet(keys));
    }

    /** The cached server data of the query: complete when the query is known complete, else
     * only the children the query tracks (filtered) or all that is cached at its path. */
    public CachedNode serverCache(c_2 query) {
        ConnectionListAdapter node = serverCaches.getOrDefault(query.a, EmptyNode.EMPTY);
        boolean complete = completeQueries.contains(query);
        Set keys = complete ? null : trackedKeys.get(query);
        if (keys != null) {
            ConnectionListAdapter filtered = EmptyNode.EMPTY;
            for (BusinessViewHolder child : node) {
                if (keys.contains(child.name)) {
                    filtered = filtered.updateImmediateChild(child.name, child.node);
                }
            }
            node = filtered;
        }
        return new CachedNode(new IndexedNode(node, query.b.g), complete, keys != null);
    }

    // The storage of one database's user writes, made for the database's key
    // (app.dispatch.TaskDispatcher kind 16 restores them when the repo starts), and the transaction
    // the sync tree's changes run in.
    public String cacheKey;
    public final java.util.List<sync.WriteEntry> userWrites = new java.util.ArrayList<>();

    public PersistenceManager() {
    }

    public PersistenceManager(android.content.Context context, sync.SyncContext syncContext, String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /** The user writes not yet answered by the server, in the order of their ids. */
    public java.util.List<sync.WriteEntry> pendingWrites() {
        return userWrites;
    }

    public void saveUserOverwrite(Path path, ConnectionListAdapter node, long writeId) {
        userWrites.add(new sync.WriteEntry(writeId, path, node));
    }

    public void saveUserMerge(Path path, sync.MergeOp merge, long writeId) {
        userWrites.add(new sync.WriteEntry(writeId, path, merge));
    }

    public void removeUserWrite(long writeId) {
        userWrites.removeIf(write -> write.id == writeId);
    }

    public synchronized void runInTransaction(Runnable work) {
        work.run();
    }
}
