// Stand-in for a Firebase Auth internal (Firebase Auth is not served): hybrid decryption of bytes.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface zzau {

    byte[] zza(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException;
}
