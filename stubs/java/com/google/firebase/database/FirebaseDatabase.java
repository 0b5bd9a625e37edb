// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served on Maven
// Central): an in-memory realtime database for this process. Writes update the tree at once and
// every listener whose data changed is told on the main thread, as the real SDK does with its
// local cache.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final java.util.Map<String, FirebaseDatabase> APP_INSTANCES = new java.util.HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Query.Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The database of another Firebase app of the process (one in-memory database per app name). */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        String name = app.getName();
        FirebaseDatabase database = APP_INSTANCES.get(name);
        if (database == null) {
            database = new FirebaseDatabase();
            APP_INSTANCES.put(name, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Tree.split(path));
    }

    synchronized Object read(List<String> path) {
        return Tree.get(root, path);
    }

    void write(List<String> path, Object value) {
        Object normalized = Tree.normalize(value, System.currentTimeMillis());
        synchronized (this) {
            root = Tree.set(root, path, normalized);
        }
        dispatch();
    }

    void register(Query.Registration registration) {
        synchronized (registrations) {
            registrations.add(registration);
        }
        mainHandler.post(registration::update);
    }

    void unregister(Query.Registration registration) {
        synchronized (registrations) {
            registrations.remove(registration);
        }
    }

    /** Detaches every registration of {@code listener}. */
    void unregisterListener(Object listener) {
        synchronized (registrations) {
            registrations.removeIf(registration -> registration.listener == listener);
        }
    }

    private void dispatch() {
        List<Query.Registration> current;
        synchronized (registrations) {
            current = new ArrayList<>(registrations);
        }
        mainHandler.post(() -> {
            for (Query.Registration registration : current) {
                registration.update();
            }
        });
    }
}
