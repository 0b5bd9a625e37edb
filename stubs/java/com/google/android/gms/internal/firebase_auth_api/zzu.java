// Stand-in for a Firebase Auth internal (Firebase Auth is not served): whether two values are equal.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzu {

    private zzu() {
    }

    public static boolean zza(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
