// Stand-in for com.google.firebase.database.Query (firebase-database, not served on Maven Central):
// a location of the in-memory database that listeners are attached to.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private static final Gson GSON = new Gson();

    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Tells {@code listener} the data here once, then forgets it. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(new Registration(this, listener));
    }

    /** Tells {@code listener} the data here now and again each time it changes, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(this, listener);
        registration.persistent = true;
        database.register(registration);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregisterListener(listener);
    }

    /**
     * Tells {@code listener} about each child here: every present child as added at once, later
     * children as added, changed or removed, until {@link #removeEventListener} is called.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(new ChildRegistration(this, listener));
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregisterListener(listener);
    }

    /**
     * Whether this location's data stays in the local cache. The in-memory database holds all of
     * its data locally at all times, so every location is kept synced already.
     */
    public void keepSynced(boolean keepSynced) {
        synced = keepSynced;
    }

    /** Set by keepSynced. */
    boolean synced;

    /** The last {@code limit} children here, in key order (0: all of them). */
    public Query limitToLast(int limit) {
        Query query = new Query(database, path);
        query.limit = limit;
        query.endAtKey = endAtKey;
        return query;
    }

    /** Set by limitToLast. */
    int limit;

    /** Children in key order: the order this database always keeps. */
    public Query orderByKey() {
        return limitToLast(limit);
    }

    /** The children whose keys are at most {@code key}. */
    public Query endAt(String key) {
        Query query = limitToLast(limit);
        query.endAtKey = key;
        return query;
    }

    /** Set by endAt. */
    String endAtKey;

    /** A listener attached to a query, told on the main thread when the data there changes. */
    static class Registration {
        final Query query;
        final Object listener;
        private String lastJson;
        private boolean done;
        /** Set by addValueEventListener: told of every change, not only the first. */
        boolean persistent;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }

        void update() {
            if (done) {
                return;
            }
            Object value = query.database.read(query.path);
            if (query.limit > 0 && value instanceof Map && ((Map<?, ?>) value).size() > query.limit) {
                List<Map.Entry<?, ?>> entries = new ArrayList<>(((Map<?, ?>) value).entrySet());
                Map<Object, Object> last = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : entries.subList(entries.size() - query.limit, entries.size())) {
                    last.put(entry.getKey(), entry.getValue());
                }
                value = last;
            }
            String json = GSON.toJson(value);
            if (json.equals(lastJson)) {
                return;
            }
            lastJson = json;
            if (!persistent) {
                done = true;
                query.database.unregister(this);
            }
            ((ValueEventListener) listener).onDataChange(new DataSnapshot(new DatabaseReference(query.database, query.path), value));
        }
    }

    /** A child listener: compares the children (as JSON, in key order) with those it last saw. */
    static final class ChildRegistration extends Registration {
        private Map<String, String> lastChildren = new LinkedHashMap<>();

        ChildRegistration(Query query, ChildEventListener listener) {
            super(query, listener);
        }

        @Override
        @SuppressWarnings("unchecked")
        void update() {
            Object value = query.database.read(query.path);
            Map<String, Object> children = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
            List<String> keys = new ArrayList<>(children.keySet());
            java.util.Collections.sort(keys);
            if (query.endAtKey != null) {
                keys.removeIf(key -> key.compareTo(query.endAtKey) > 0);
            }
            if (query.limit > 0 && keys.size() > query.limit) {
                keys = new ArrayList<>(keys.subList(keys.size() - query.limit, keys.size()));
            }
            Map<String, String> current = new LinkedHashMap<>();
            for (String key : keys) {
                current.put(key, GSON.toJson(children.get(key)));
            }
            Map<String, String> previous = lastChildren;
            lastChildren = current;
            ChildEventListener childListener = (ChildEventListener) listener;
            DatabaseReference ref = new DatabaseReference(query.database, query.path);
            for (String key : previous.keySet()) {
                if (!current.containsKey(key)) {
                    childListener.onChildRemoved(new DataSnapshot(ref.child(key), GSON.fromJson(previous.get(key), Object.class)));
                }
            }
            String before = null;
            for (String key : keys) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), children.get(key));
                if (!previous.containsKey(key)) {
                    childListener.onChildAdded(snapshot, before);
                } else if (!previous.get(key).equals(current.get(key))) {
                    childListener.onChildChanged(snapshot, before);
                }
                before = key;
            }
        }
    }
}
