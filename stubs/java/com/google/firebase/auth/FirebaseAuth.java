// Stand-in for Firebase Auth (not served; a sign-in service is not rebuilt): nobody is ever signed
// in, so asking for the user's token gives none.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import login.AuthProvider;

public class FirebaseAuth implements AuthProvider {
    private static final java.util.Map<String, FirebaseAuth> INSTANCES = new java.util.HashMap<>();

    /** The signed-in user: none. */
    public Object f;
    /** The token listeners with their executors. */
    public final java.util.List<auth.ExecutorListener> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The ID-token listeners (app.dispatch.TaskDispatcher kind 14 tells them). */
    public final java.util.List<Object> d = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The sign-in state listeners. */
    public final java.util.List<Object> b = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The auth instance of a Firebase app, one for each app. */
    public static synchronized FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    /** The signed-in user's token: no user is signed in, so the task fails. */
    public Task<String> a(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No user is signed in"));
    }
}
