// Stand-in for a Firebase Realtime Database internal (the library is not served): takes the auth
// provider once it is available and keeps it in the holder's second (app.payment.ComponentHolder
// kind 23).
package tokens;

import app.payment.ComponentHolder;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionCallback implements Deferred.DeferredHandler {
    public final ComponentHolder holder;
    public final int kind;

    public ActionCallback(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
        ((AtomicReference) holder.second).set(provider.get());
    }
}
