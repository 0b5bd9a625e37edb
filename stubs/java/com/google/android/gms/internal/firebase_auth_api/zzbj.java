// Stand-in for a Firebase Auth internal (Firebase Auth is not served): where a keyset is written.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.OutputStream;

public final class zzbj {
    public final OutputStream out;

    public zzbj(OutputStream out) {
        this.out = out;
    }
}
