// Stand-in for a Firebase Auth internal (Firebase Auth is not served): registers the hybrid
// encryption it uses; nothing to register here.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public final class zzei {

    private zzei() {
    }

    public static void zza() throws GeneralSecurityException {
    }
}
