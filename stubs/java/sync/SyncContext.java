// Stand-in for a Firebase Realtime Database internal (the library is not served): the settings a
// database's repo starts with (app.dispatch.TaskDispatcher kind 16): the Firebase app, the platform
// (com.facebook.w_2: b the Android context, c the persistence keys used in this process, d the
// app), the token sources, the run loop's executor, the logger and the persistence settings.
package sync;

import android.content.Context;

import com.facebook.w_2;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import logging.LogWrapper;

public final class SyncContext {

    /** The repo's run loop: its work runs on one thread. */
    public static final class RunLoop {
        public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    }

    public final FirebaseApp app;
    public final w_2 keyRegistry;
    public final String clientId;
    public final TokenSource primaryTokens = new TokenSource();
    public final TokenSource secondaryTokens = new TokenSource();
    public final RunLoop runLoop = new RunLoop();
    public final LogWrapper logger = new LogWrapper("RepoManager");
    public final boolean persistenceEnabled;
    public final String persistenceKey;
    public final long cacheSize;

    public SyncContext(Context context, FirebaseApp app, String clientId, boolean persistenceEnabled,
                       String persistenceKey, long cacheSize) {
        this.app = app;
        this.keyRegistry = new w_2(0);
        keyRegistry.b = context.getApplicationContext();
        keyRegistry.c = new HashSet<String>();
        keyRegistry.d = app;
        this.clientId = clientId;
        this.persistenceEnabled = persistenceEnabled;
        this.persistenceKey = persistenceKey;
        this.cacheSize = cacheSize;
    }

    public w_2 platform() {
        return keyRegistry;
    }

    public ScheduledExecutorService sampler() {
        return runLoop.executor;
    }
}
