// Stand-in for a Firebase Auth internal (Firebase Auth is not served; a sign-in service is not
// rebuilt): the answer to checking an email action code: the email (c), the new email (d), the
// operation (e) and the second factor (b), each present or not.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaaj {
    private final String email;
    private final String newEmail;
    private final String requestType;
    private final Object mfaInfo;

    public zzaaj(String email, String newEmail, String requestType, Object mfaInfo) {
        this.email = email;
        this.newEmail = newEmail;
        this.requestType = requestType;
        this.mfaInfo = mfaInfo;
    }

    public Object zzb() {
        return mfaInfo;
    }

    public String zzc() {
        return email;
    }

    public String zzd() {
        return newEmail;
    }

    public String zze() {
        return requestType;
    }

    public boolean zzf() {
        return email != null;
    }

    public boolean zzg() {
        return mfaInfo != null;
    }

    public boolean zzh() {
        return newEmail != null;
    }

    public boolean zzi() {
        return requestType != null;
    }
}
