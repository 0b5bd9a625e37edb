// Stand-in for a Firebase Realtime Database internal (the library is not served): one query's view,
// its caches (app.payment.ComponentHolder kind 27: event cache first, server cache second), the
// listeners registered on it, and the events its changes raise (through ComponentHolder kind 26).
package app.tasks;

import app.payment.ComponentHolder;

import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.c_2;

import database.ErrorResult;
import database.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snapshot.ConnectionListAdapter;
import snapshot.IndexedNode;

public final class View {
    private static final Event.EventType[] EVENT_ORDER = {Event.EventType.CHILD_REMOVED, Event.EventType.CHILD_ADDED,
            Event.EventType.CHILD_MOVED, Event.EventType.CHILD_CHANGED, Event.EventType.VALUE};

    public final c_2 query;
    public final ComponentHolder viewCache;
    public final ComponentHolder eventGenerator;
    public final ArrayList<ErrorResult> eventRegistrations = new ArrayList<>();

    public View(c_2 query, ComponentHolder viewCache) {
        this.query = query;
        this.viewCache = viewCache;
        this.eventGenerator = new ComponentHolder(query);
    }

    /** The server cache at a path below the view, when the view holds it completely. */
    public ConnectionListAdapter getCompleteServerCache(Path path) {
        ConnectionListAdapter cache = viewCache.getSecondaryNode();
        if (cache != null && (query.d() || (!path.isEmpty() && cache.hasChild(path.getFront())))) {
            return cache.getChild(path);
        }
        return null;
    }

    /** The events of the changes, type by type, for one registration or (null) all of them. */
    public ArrayList generateEventsForChanges(List changes, IndexedNode eventCache, ErrorResult registration) {
        List registrations = registration == null ? eventRegistrations : Collections.singletonList(registration);
        ArrayList events = new ArrayList();
        for (Event.EventType type : EVENT_ORDER) {
            eventGenerator.addEventsForType(events, type, changes, registrations, eventCache);
        }
        return events;
    }
}
