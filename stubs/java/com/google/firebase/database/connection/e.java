// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): the web
// socket connection's message assembly. A message may come in several text frames: d(n) announces
// n frames, b(frame) adds one, and the whole message goes to the listener once all came. c is set
// once the connection closed (a), after which frames are dropped; i runs the socket's events in
// order; j logs. No database server is reached here.
package com.google.firebase.database.connection;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class e {
    public boolean c;
    /** The frames of the message being collected, or null. */
    public StringBuilder e;
    private int framesLeft;
    public final Executor i = Executors.newSingleThreadExecutor();
    public final Logger j = new Logger();
    public final Listener listener;

    public e(Listener listener) {
        this.listener = listener;
    }

    /** The connection is alive: nothing times out here. */
    public void e() {
    }

    public void d(int frames) {
        framesLeft = frames;
        e = new StringBuilder();
    }

    public void b(String frame) {
        e.append(frame);
        framesLeft--;
        if (framesLeft == 0) {
            String message = e.toString();
            e = null;
            listener.onMessage(message);
        }
    }

    /** The socket closed: the connection ends and its listener is told. */
    public static void a(e connection) {
        if (!connection.c) {
            connection.c = true;
            connection.listener.onDisconnect();
        }
    }

    /** Told each whole message and the end of the connection. */
    public interface Listener {
        void onMessage(String message);

        void onDisconnect();
    }

    /** The connection's log. */
    public static final class Logger {
        public void a(String message, Throwable error) {
            Log.d("WebSocket", message, error);
        }
    }
}
