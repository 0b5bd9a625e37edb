// Stand-in for a Firebase Auth internal (Firebase Auth is not served; a sign-in service is not
// rebuilt): the keyset kept in the Android keystore for identity provider sign-in. None is made
// here (zzfl never builds one), so its keys are never reached.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class zzfn {

    private zzfn() {
    }

    public Handle zza() throws GeneralSecurityException {
        throw new GeneralSecurityException("No keyset");
    }

    /** A keyset's handle. */
    public static final class Handle {
        private Handle() {
        }

        public <T> T zze(Class<T> primitive) throws GeneralSecurityException {
            throw new GeneralSecurityException("No keyset");
        }

        public Handle zzb() throws GeneralSecurityException {
            throw new GeneralSecurityException("No keyset");
        }

        public void zzg(zzbj writer) throws GeneralSecurityException, IOException {
            throw new GeneralSecurityException("No keyset");
        }
    }
}
