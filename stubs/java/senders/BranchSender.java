// Stand-in for library internals under one invented name (not served): a merged class. Built with a
// target alone it holds the android-crop screen whose crop box app.dispatch.TaskDispatcher kind 24
// sets up; kind 11 is the Firebase Realtime Database repo's listener of the app check token, which
// hands each new token to its connection.
package senders;

import sync.TokenSource;

public final class BranchSender implements TokenSource.Listener {
    public final Object target;
    public final int kind;

    public BranchSender(Object target) {
        this(target, 0);
    }

    public BranchSender(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTokenChange(String token) {
        if (kind == 11) {
            ((com.google.firebase.database.core.c_2) target).c.appCheckToken = token;
        }
    }
}
