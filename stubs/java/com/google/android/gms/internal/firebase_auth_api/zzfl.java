// Stand-in for a Firebase Auth internal (Firebase Auth is not served; a sign-in service is not
// rebuilt): builds the identity provider keyset in the Android keystore, which is not reached
// here: building fails, and the keyset's users go without it.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class zzfl {
    public String keysetName;
    public String prefName;
    public String template;
    public String masterKeyUri;

    public void zzf(Context context, String keysetName, String prefName) {
        this.keysetName = keysetName;
        this.prefName = prefName;
    }

    public void zzd(String template) {
        this.template = template;
    }

    public void zze(String masterKeyUri) {
        this.masterKeyUri = masterKeyUri;
    }

    public zzfn zzg() throws GeneralSecurityException, IOException {
        throw new GeneralSecurityException("The Android keystore is not reached: " + masterKeyUri);
    }
}
