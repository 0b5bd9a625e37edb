// Stand-in for a Firebase Realtime Database internal (the library is not served): the repo, which
// holds its persistent connection.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.d_2;

public class c_2 {
    public final d_2 c;

    public c_2(d_2 connection) {
        this.c = connection;
    }
}
