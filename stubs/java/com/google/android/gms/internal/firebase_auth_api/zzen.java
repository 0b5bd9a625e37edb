// Stand-in for a Firebase Auth internal (Firebase Auth is not served): the key template of its
// identity provider keyset, by name.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzen {
    public static final String zza = "ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM";

    private zzen() {
    }
}
