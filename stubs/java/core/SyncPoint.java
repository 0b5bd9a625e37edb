// Stand-in for a Firebase Realtime Database internal (the library is not served): the views of the
// queries at one path of the sync tree, by their parameters.
package core;

import app.tasks.View;

import com.google.firebase.database.core.view.c_2;

import database.Path;

import java.util.ArrayList;
import java.util.HashMap;

import persistence.PersistenceManager;

import snapshot.ConnectionListAdapter;

public final class SyncPoint {
    public final HashMap<com.google.firebase.database.core.view.b_2, View> views = new HashMap<>();
    public final PersistenceManager persistenceManager;

    public SyncPoint(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    /** The first complete server cache a view here holds for the path below this point, or null. */
    public ConnectionListAdapter getCompleteServerCache(Path path) {
        for (View view : views.values()) {
            ConnectionListAdapter cache = view.getCompleteServerCache(path);
            if (cache != null) {
                return cache;
            }
        }
        return null;
    }

    /** The view of a query that loads all the data here, or null. */
    public View getCompleteView() {
        for (View view : views.values()) {
            if (view.query.d()) {
                return view;
            }
        }
        return null;
    }

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }

    /** The views of the queries that load only part of the data here. */
    public ArrayList<View> getQueryViews() {
        ArrayList<View> queryViews = new ArrayList<>();
        for (View view : views.values()) {
            if (!view.query.d()) {
                queryViews.add(view);
            }
        }
        return queryViews;
    }

    /** A query loading all the data is served by the complete view, any other by its own. */
    public View viewForQuery(c_2 query) {
        return query.d() ? getCompleteView() : views.get(query.b);
    }
}
