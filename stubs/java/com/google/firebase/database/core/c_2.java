// Stand-in for a Firebase Realtime Database internal (the library is not served): the repo of one
// database: where it lives (a), its clock (b), its persistent connection (c), its .info data (d),
// its onDisconnect writes (e_2), its transaction queue (f), its settings (h), its logger (i), the
// next write id (l), and the sync trees of its .info data (m_2) and of the server's (n), which
// app.dispatch.TaskDispatcher kind 16 starts.
package com.google.firebase.database.core;

import com.facebook.w_2;
import com.google.firebase.database.connection.d_2;

import core.SyncTree;

import java.util.function.LongSupplier;

import logging.LogWrapper;

import logs.LogSink;

import snapshot.ChildKey;

import sync.SparseSnapshotTree;
import sync.SyncContext;
import sync.WriteRecord;

public class c_2 {
    public final WriteRecord a;
    public final LongSupplier b = System::currentTimeMillis;
    public d_2 c;
    public LogSink d;
    public SparseSnapshotTree e_2;
    public w_2 f;
    public final SyncContext h;
    public final LogWrapper i = new LogWrapper("Repo");
    public long l = 1;
    public SyncTree m_2;
    public SyncTree n;

    public c_2(d_2 connection) {
        this.a = null;
        this.h = null;
        this.c = connection;
    }

    public c_2(WriteRecord repoInfo, SyncContext context) {
        this.a = repoInfo;
        this.h = context;
    }

    /** Sets a value of the repo's .info data. */
    public void p(ChildKey key, Object value) {
        d.update(key, value);
    }
}
