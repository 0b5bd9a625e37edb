/*
 * Starts a Google sign-in step when the user confirms a dialog. Selector 0 only starts sign-in,
 * while any other value first signs out the existing client; cancelling does nothing.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class SignOutAction implements listeners.DialogListener {
    public final int selector;
    public final Activity activity;

    public SignOutAction(Activity activity, int selector){
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

        switch (selector){
            case 0: {
                // With no client yet, signInWithGoogle(activity, true) is called; otherwise the
                // existing client goes straight to startGoogleSignIn.
                if (AppUtils3.signInClient == null) {
                    AppUtils.signInWithGoogle(activity, true);
                } else {
                    AppUtils.startGoogleSignIn(activity);
                }
            }
            break;

            default : {
                GoogleSignInClient signInClient = AppUtils3.signInClient;
                // The null check uses a local copy of the shared AppUtils3.signInClient, so
                // signOut and the sign-in start act on the same client.
                if (signInClient == null) {
                    AppUtils.signInWithGoogle(activity, true);
                } else {
                    signInClient.signOut();
                    AppUtils.startGoogleSignIn(activity);
                }
            }
            break;
        }

    }

    @Override
    public void onCancel() {

    }
}
