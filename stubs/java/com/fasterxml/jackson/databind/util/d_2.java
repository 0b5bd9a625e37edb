// Stand-in for an R8-merged builder of a library (not served under this name): kind 7 builds a
// Firebase Installations entry (installations.InstallationEntry) from its fields a, c to g and the
// status set by l().
package com.fasterxml.jackson.databind.util;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

import installations.InstallationEntry;

public class d_2 {
    public final int kind;
    public String a;
    public RegistrationStatus b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public d_2(int kind) {
        this.kind = kind;
    }

    public d_2 l(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        b = status;
        return this;
    }

    public InstallationEntry i() {
        InstallationEntry entry = new InstallationEntry();
        entry.fid = a;
        entry.registrationStatus = b;
        entry.authToken = c;
        entry.refreshToken = d;
        entry.expiresInSecs = e;
        entry.tokenCreationEpochInSecs = f;
        entry.fisError = g;
        return entry;
    }
}
