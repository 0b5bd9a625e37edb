// Stand-in for a Firebase Auth internal (Firebase Auth is not served): a keyset writer over a stream.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.OutputStream;

public final class zzaq {

    private zzaq() {
    }

    public static zzbj zza(OutputStream out) {
        return new zzbj(out);
    }
}
