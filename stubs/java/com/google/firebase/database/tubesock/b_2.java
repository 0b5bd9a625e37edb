// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): the web
// socket client; its events go to c. No socket is opened here: g records each frame sent.
package com.google.firebase.database.tubesock;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static final Charset m = Charset.forName("UTF-8");
    public Object c;
    public final List<byte[]> sent = new ArrayList<>();
    public final List<Byte> opcodes = new ArrayList<>();
    /** Whether the reader ran; frames read are handed to c. */
    public volatile boolean readerRan;

    /** Sends one frame of the given opcode (1: text). */
    public synchronized void g(byte opcode, byte[] payload) {
        opcodes.add(opcode);
        sent.add(payload);
    }

    /** The socket's reader thread's work (app.dispatch.TaskDispatcher kind 17): no socket is open
     * here, so nothing arrives and the reader ends at once. */
    public static void a(b_2 socket) {
        socket.readerRan = true;
    }
}
