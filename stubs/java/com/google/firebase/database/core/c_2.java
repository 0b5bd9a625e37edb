// Stand-in for a Firebase Realtime Database internal (the library is not served): the repo, which
// holds its persistent connection. Started by app.dispatch.TaskDispatcher kind 16: where the database
// lives (a), its clock (b), its .info data (d), its onDisconnect writes (e_2), its transaction queue
// (f), its settings (h), its logger (i), the next write id (l), and the sync trees of its .info data
// (m_2) and of the server's (n).
package com.google.firebase.database.core;

import com.google.firebase.database.connection.d_2;

public class c_2 {
    public sync.WriteRecord a;
    public final java.util.function.LongSupplier b = System::currentTimeMillis;
    public logs.LogSink d;
    public sync.SparseSnapshotTree e_2;
    public com.facebook.w_2 f;
    public sync.SyncContext h;
    public final logging.LogWrapper i = new logging.LogWrapper("Repo");
    public long l = 1;
    public core.SyncTree m_2;
    public core.SyncTree n;

    public c_2(sync.WriteRecord repoInfo, sync.SyncContext context) {
        this.a = repoInfo;
        this.h = context;
    }

    /** Sets a value of the repo's .info data. */
    public void p(snapshot.ChildKey key, Object value) {
        d.update(key, value);
    }

    public d_2 c;

    /** The hook targets this repo was handed, in order. */
    public final java.util.List<com.facebook.w_2> hookTargets = new java.util.ArrayList<>();

    public c_2(d_2 connection) {
        this.c = connection;
    }

    /** Takes a hook target: the repo's hooks then run on it. */
    public void j(com.facebook.w_2 target) {
        hookTargets.add(target);
    }

    /** The same as j (app.info.TaskDispatcher's name for it). */
    public void n(com.facebook.w_2 target) {
        j(target);
    }
}
