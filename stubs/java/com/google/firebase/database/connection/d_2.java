// Stand-in for a Firebase Realtime Database internal (the library is not served): the persistent
// connection's listen bookkeeping. No server is reached: connected stays false until set, and
// messages sent while connected are kept in order in sent. Made for a repo (app.dispatch.TaskDispatcher
// kind 16) it keeps its settings, the host and the tokens it is handed; puts and merges are queued
// in sent, unanswered, as no server runs.
package com.google.firebase.database.connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listening.ListenQuerySpec;
import listening.OutstandingListen;
import logging.LogWrapper;

public class d_2 {
    public final LogWrapper x = new LogWrapper("PersistentConnection");
    /** The outstanding listens by their spec. */
    public final HashMap o = new HashMap();
    public boolean connected;
    public final List<Object[]> sent = new ArrayList<>();
    public connection.ConnectionConfig config;
    public com.google.android.exoplayer2.b_2 hostInfo;
    public com.google.firebase.database.core.c_2 delegate;
    public volatile String authToken;
    public volatile String appCheckToken;
    /** Whether the connection was started, and whether the app's going to the background paused it. */
    public boolean initialized;
    public volatile boolean interrupted;

    public d_2() {
    }

    public d_2(connection.ConnectionConfig config, com.google.android.exoplayer2.b_2 hostInfo, com.google.firebase.database.core.c_2 delegate) {
        this.config = config;
        this.hostInfo = hostInfo;
        this.delegate = delegate;
    }

    /** Starts the connection; no server is reached, so it stays disconnected. */
    public void p() {
        initialized = true;
    }

    /** Sends a put ("p") or merge ("m") of the data at the path; the listener is told the answer. */
    public void g(String action, String path, Object data, String hash, Object onComplete) {
        HashMap body = new HashMap();
        body.put("p", path);
        body.put("d", data);
        if (hash != null) {
            body.put("h", hash);
        }
        sent.add(new Object[]{action, body, onComplete});
    }

    /** Removes and returns the outstanding listen of the spec, or null. */
    public OutstandingListen h(ListenQuerySpec spec) {
        return (OutstandingListen) o.remove(spec);
    }

    /** Whether requests can be sent now. */
    public boolean c() {
        return connected;
    }

    /** Sends a request: its action, whether it is a sensitive one, its body and its callback. */
    public void o(String action, boolean sensitive, Map body, Object onResponse) {
        sent.add(new Object[]{action, body, onResponse});
    }

    /** Sends the listen request of an outstanding listen. */
    public void m(OutstandingListen listen) {
        HashMap body = new HashMap();
        body.put("p", String.join("/", listen.query.path));
        if (listen.tag != null) {
            body.put("q", listen.query.queryParams);
            body.put("t", listen.tag);
        }
        o("q", false, body, listen.callback);
    }

    /** Idle check: with no listens left there is nothing to keep the connection for. */
    public void d() {
        if (o.isEmpty() && x.logsDebug()) {
            x.debug("connection idle", null);
        }
    }
}
