// Stand-in for a Firebase Realtime Database internal (the library is not served): once the auth
// provider is available, tells the listener, on the runner, the token it has now.
package tokens;

import app.payment.ComponentHolder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import database.ClickTargetListener;

import visitor.TaskRunner;

public final class TokenChangeHandler implements Deferred.DeferredHandler {
    public final TaskRunner runner;
    public final ClickTargetListener listener;
    public final int kind;

    public TokenChangeHandler(TaskRunner runner, ClickTargetListener listener, int kind) {
        this.runner = runner;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
        ((FirebaseAuth) provider.get()).a(false)
                .addOnSuccessListener(runner, token -> listener.onTokenChange(token))
                .addOnFailureListener(runner, e -> listener.onTokenChange(null));
    }
}
