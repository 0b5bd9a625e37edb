// Stand-in for a library internal under an invented name: a request waiting for its handler to
// become available (kind 0); then the handler answers it.
package dispatch;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import core.RequestCallback;
import requests.RequestHandler;
import requests.RequestSpec;

public final class PendingRequest implements Deferred.DeferredHandler<Object> {
    private final RequestSpec spec;
    private final RequestCallback callback;
    private final int kind;

    public PendingRequest(RequestSpec spec, RequestCallback callback, int kind) {
        this.spec = spec;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void handle(Provider<Object> provider) {
        ((RequestHandler) provider.get()).d(spec, callback);
    }
}
