/*
 * Implements a Callable whose work is picked by the constructor used. In mode 0, when the flag is
 * set, it queues a crashlytics settings job on the core's background worker and returns null. In
 * mode 1 it registers a listener in a sync tree and returns its first events. The steps are: find
 * or create the SyncPoint at the query path, build a server cache from an ancestor, persistence or
 * child sync points, assign a tag, build or reuse a view, and start a backend listen when nothing
 * at or above the path covers the query. The sync tree's maps, counter and point tree are changed
 * in place.
 */
package app.data;

import com.facebook.j;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.view.Event;

import database.ErrorResult;
import core.ListenContainer;
import database.Path;
import core.SyncPoint;
import core.SyncTree;
import core.Tag;
import core.WriteTree;
import core.WriteTreeRef;

import crashlytics.CrashlyticsCore;
import crashlytics.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import persistence.PersistenceManager;

import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.BusinessClickListener;
import snapshot.IndexedNode;
import snapshot.BusinessViewHolder;
import snapshot.ConnectionListAdapter;

import tree.ImmutableTree;
import utilities.Utilities;

// Mode 0 runs the deferred crashlytics initialization, mode 1 adds an event registration to the sync tree.
public final class ListenTask implements Callable {
    /**
     * Always 0 or 1, set by the constructor; call() runs case 0 for 0 and the default branch for
     * any other value.
     */
    public final int mode;
    public final Object target;
    public final Object payload;
    /**
     * Comes from the arm64 argument in mode 0 and is always false in mode 1, so in mode 1 it never
     * blocks the listen check near the end.
     */
    public final boolean flag;

    /**
     * Builds a mode 0 task: payload gets the core and target gets the settings, and call() casts
     * them back in that pairing.
     */
    public ListenTask(boolean arm64, CrashlyticsCore apphubStateResolver, com.google.firebase.crashlytics.internal.settings.a_2 settings) {
        this.mode = 0;
        this.flag = arm64;
        this.payload = apphubStateResolver;
        this.target = settings;
    }

    @Override
    public final Object call() {
        int currentMode = this.mode;
        Object obj = this.target;
        Object obj2 = this.payload;
        boolean flagSet = this.flag;
        switch (currentMode) {
            case 0:
                // With the flag false nothing is queued and call() ends at once.
                if (!flagSet) {
                    return null;
                }
                CrashlyticsCore apphubStateResolver = (CrashlyticsCore) obj2;
                com.google.firebase.crashlytics.internal.settings.a_2 settings = (com.google.firebase.crashlytics.internal.settings.a_2) obj;
                apphubStateResolver.getClass();
                // The core and settings are wrapped into a runnable, which is wrapped again with
                // the executor and a new TaskCompletionSource and run on the core's
                // backgroundWorker; call() returns without waiting for it.
                j runnable = new j(apphubStateResolver, settings, 4);
                ExecutorService executorService = Utils.TASK_EXECUTOR;
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                Executor executor = apphubStateResolver.backgroundWorker;
                executor.execute(new androidx.room.e(runnable, executor, 10, taskCompletionSource));
                taskCompletionSource.getTask();
                return null;
            default:
                // The payload is the event registration, and its query spec supplies the path and
                // params used by every later step.
                ErrorResult listenContainer = (ErrorResult) obj2;
                com.google.firebase.database.core.view.c_2 querySpec = listenContainer.getQuerySpec();
                Path path = querySpec.a;
                SyncTree syncTree = (SyncTree) obj;
                ImmutableTree tree = syncTree.syncPointTree;
                Path currentPath = path;
                boolean foundCompleteView = false;
                ConnectionListAdapter complete = null;

                // Walks down from the root towards the query path, collecting the first complete server cache.
                while (!tree.isEmpty()) {
                    SyncPoint ancestorPoint = (SyncPoint) tree.value;
                    if (ancestorPoint != null) {
                        if (complete == null) {
                            // Each ancestor is asked with the part of the path still below it, and
                            // only the first non-null cache is kept, so a higher ancestor wins
                            // over a deeper one.
                            complete = ancestorPoint.getCompleteServerCache(currentPath);
                        }
                        // Becomes true if any sync point on the way has a complete view; a true
                        // value later stops a new backend listen.
                        foundCompleteView = foundCompleteView || ancestorPoint.hasCompleteView();
                    }
                    // Example for path /a/b: the root is checked with /a/b, node a with /b, node b
                    // with the empty path, then the child under the empty key is taken and the
                    // loop stops once getChild gives an empty tree.
                    tree = tree.getChild(currentPath.isEmpty() ? ChildKey.fromString("") : currentPath.getFront());
                    currentPath = currentPath.popFront();
                }
                // Read again from the root at the exact path; since set returns a new tree, the
                // result must be stored back into syncPointTree.
                SyncPoint orCreate = (SyncPoint) syncTree.syncPointTree.get(path);
                PersistenceManager writeTreeRef = syncTree.persistenceManager;
                if (orCreate == null) {
                    orCreate = new SyncPoint(writeTreeRef);
                    syncTree.syncPointTree = syncTree.syncPointTree.set(path, orCreate);
                } else {
                    // An existing point at the path also counts toward foundCompleteView and may
                    // supply the cache at its own root.
                    foundCompleteView = foundCompleteView || orCreate.hasCompleteView();
                    if (complete == null) {
                        complete = orCreate.getCompleteServerCache(Path.EMPTY);
                    }
                }
                // The query is marked active in persistence before its stored server cache is
                // read.
                writeTreeRef.setQueryActive(querySpec);
                com.google.firebase.database.core.view.b_2 queryParams = querySpec.b;
                app.tasks.CachedNode cacheNode;
                // A cache from the sync tree is taken as complete, so the node is flagged
                // initialized and indexed with queryParams.g.
                if (complete != null) {
                    BusinessClickListener index = queryParams.g;
                    cacheNode = new app.tasks.CachedNode(new IndexedNode(complete, index), true, false);
                } else {
                    // Otherwise the persisted cache is used. If it is not initialized, a partial
                    // node is built from the complete caches of child sync points, then persisted
                    // children are added only where no child point filled that key, so sync point
                    // data wins.
                    cacheNode = writeTreeRef.serverCache(querySpec);
                    if (!cacheNode.initialized) {
                        ConnectionListAdapter children = EmptyNode.EMPTY;
                        Iterator it = syncTree.syncPointTree.subtree(path).children.iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            SyncPoint childPoint = (SyncPoint) ((ImmutableTree) entry.getValue()).value;
                            if (childPoint != null) {
                                ConnectionListAdapter childCache = childPoint.getCompleteServerCache(Path.EMPTY);
                                if (childCache != null) {
                                    children = children.updateImmediateChild((ChildKey) entry.getKey(), childCache);
                                }
                            }
                        }
                        for (BusinessViewHolder child : (Iterable<BusinessViewHolder>) cacheNode.getNode()) {
                            if (!children.hasChild(child.name)) {
                                children = children.updateImmediateChild(child.name, child.node);
                            }
                        }
                        BusinessClickListener index = queryParams.g;
                        // The assembled node is flagged not initialized, marking it as partial.
                        cacheNode = new app.tasks.CachedNode(new IndexedNode(children, index), false, false);
                    }
                }
                // Read before any view is added, so it tells whether this query already had one.
                boolean viewExists = orCreate.viewForQuery(querySpec) != null;
                // A tag is taken from nextQueryTag, which then goes up by one, and is recorded in
                // both directions; this happens only for a new view when querySpec.d() is false.
                if (!viewExists && !querySpec.d()) {
                    HashMap queryToTag = syncTree.queryToTagMap;
                    queryToTag.containsKey(querySpec);
                    char[] chars = Utilities.CHAR_TABLE;
                    Tag tag = new Tag(syncTree.nextQueryTag);
                    syncTree.nextQueryTag++;
                    queryToTag.put(querySpec, tag);
                    syncTree.tagToQueryMap.put(tag, querySpec);
                }
                WriteTree writeTree = syncTree.pendingWriteTree;
                writeTree.getClass();
                // Pending writes are read through a WriteTreeRef scoped to the query path.
                WriteTreeRef writesRef = new WriteTreeRef(path, writeTree, 5);
                com.google.firebase.database.core.view.c_2 query = listenContainer.getQuerySpec();
                HashMap views = orCreate.views;
                app.tasks.View view = (app.tasks.View) views.get(query.b);
                com.google.firebase.database.core.view.b_2 params = query.b;
                if (view == null) {
                    // The server node is passed only when initialized. If no complete event cache
                    // comes back, the fallback computes children over the server node, or an empty
                    // node, and flags the event cache incomplete.
                    ConnectionListAdapter eventCache = writesRef.calcCompleteEventCache(cacheNode.initialized ? cacheNode.getNode() : null);
                    boolean eventCacheComplete = true;
                    if (eventCache == null) {
                        eventCache = writesRef.calcCompleteEventChildren(cacheNode.getNode() != null ? cacheNode.getNode() : EmptyNode.EMPTY);
                        eventCacheComplete = false;
                    }
                    BusinessClickListener index = params.g;
                    app.tasks.CachedNode eventCacheNode = new app.tasks.CachedNode(new IndexedNode(eventCache, index), eventCacheComplete, false);
                    app.tasks.View newView = new app.tasks.View(query, new app.payment.ComponentHolder(eventCacheNode, cacheNode, 27));
                    view = newView;
                }
                // Unless query.d() is true, the keys of the view's event cache are saved in
                // persistence as that query's tracked keys.
                if (!query.d()) {
                    HashSet keys = new HashSet();
                    Iterator iterator = ((app.tasks.CachedNode) view.viewCache.first).getNode().iterator();
                    while (iterator.hasNext()) {
                        keys.add(((BusinessViewHolder) iterator.next()).name);
                    }
                    orCreate.persistenceManager.setTrackedQueryKeys(query, keys);
                }
                if (!views.containsKey(params)) {
                    views.put(params, view);
                }
                views.put(params, view);
                view.eventRegistrations.add(listenContainer);
                app.tasks.CachedNode eventSnap = (app.tasks.CachedNode) view.viewCache.first;
                // The first events are one CHILD_ADDED per child of the event cache, plus one
                // VALUE event only when that cache is initialized.
                ArrayList changes = new ArrayList();
                Iterator changeIterator = eventSnap.getNode().iterator();
                while (changeIterator.hasNext()) {
                    BusinessViewHolder childNode = (BusinessViewHolder) changeIterator.next();
                    changes.add(new app.tasks.BurnRewardLoadCallback(Event.EventType.CHILD_ADDED, IndexedNode.from(childNode.node), childNode.name, null, null));
                }
                boolean fullyInitialized = eventSnap.initialized;
                Object indexed = eventSnap.indexedNode;
                if (fullyInitialized) {
                    changes.add(new app.tasks.BurnRewardLoadCallback(Event.EventType.VALUE, (IndexedNode) indexed, null, null, null));
                }
                // The changes are turned into events for this registration alone, and those events
                // are what call() returns.
                ArrayList events = view.generateEventsForChanges(changes, (IndexedNode) indexed, listenContainer);
                // A backend listen starts only for a new view with no complete view at or above
                // the path.
                if (!viewExists && !foundCompleteView && !flagSet) {
                    app.tasks.View viewForQuery = orCreate.viewForQuery(querySpec);
                    Tag listenTag = syncTree.tagForQuery(querySpec);
                    ListenContainer container = new ListenContainer(syncTree, viewForQuery);
                    com.google.firebase.database.core.view.c_2 listenQuery = SyncTree.queryForListening(querySpec);
                    // The same container is passed as both the listener and the completion
                    // callback.
                    syncTree.listenProvider.listen(listenQuery, listenTag, container, container);
                    ImmutableTree subtree = syncTree.syncPointTree.subtree(querySpec.a);
                    // With no tag, the subtree under the query path is folded from the empty path
                    // with a TaskDispatcher visitor.
                    if (listenTag != null) {
                        SyncPoint rootPoint = (SyncPoint) subtree.value;
                        rootPoint.hasCompleteView();
                        char[] chars2 = Utilities.CHAR_TABLE;
                    } else {
                        app.callbacks2.TaskDispatcher visitor = new app.callbacks2.TaskDispatcher(syncTree, 10);
                        subtree.getClass();
                        subtree.fold(Path.EMPTY, (core.EntryVisitor) (Object) visitor, null);
                    }
                }
                return events;
        }
    }

    /**
     * Builds a mode 1 task; the flag is fixed at false.
     */
    public ListenTask(SyncTree syncTree, ErrorResult registration) {
        this.mode = 1;
        this.target = syncTree;
        this.payload = registration;
        this.flag = false;
    }
}
