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
}
