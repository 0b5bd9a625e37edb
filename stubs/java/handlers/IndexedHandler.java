// Stand-in for a library internal under an invented name: kind 29 keeps a deferred value, once it
// is available, in its owner's reference (io.sentry.n2_2's c).
package handlers;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class IndexedHandler implements Deferred.DeferredHandler<Object> {
    private final Object owner;
    private final int kind;

    public IndexedHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Provider<Object> provider) {
        if (kind == 29) {
            ((AtomicReference<Object>) ((io.sentry.n2_2) owner).c).set(provider.get());
        }
    }
}
