// Stand-in for Firebase Auth (not served; a sign-in service is not rebuilt): nobody is ever signed
// in, so asking for the user's token gives none.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import login.AuthProvider;

public class FirebaseAuth implements AuthProvider {

    /** The signed-in user's token: no user is signed in, so the task fails. */
    public Task<String> a(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No user is signed in"));
    }
}
