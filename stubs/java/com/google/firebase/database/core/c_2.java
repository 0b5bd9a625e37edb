// Stand-in for a Firebase Realtime Database internal (the library is not served): the repo, which
// holds its persistent connection.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.d_2;

public class c_2 {
    public final d_2 c;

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
