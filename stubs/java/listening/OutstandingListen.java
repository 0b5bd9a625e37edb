// Stand-in for a Firebase Realtime Database internal (the library is not served): a listen the
// connection keeps until it is removed.
package listening;

import core.ListenContainer;
import core.WriteTreeRef;

public final class OutstandingListen {
    public final WriteTreeRef callback;
    public final ListenQuerySpec query;
    public final Long tag;
    public final ListenContainer hashProvider;

    public OutstandingListen(WriteTreeRef callback, ListenQuerySpec query, Long tag, ListenContainer hashProvider) {
        this.callback = callback;
        this.query = query;
        this.tag = tag;
        this.hashProvider = hashProvider;
    }
}
