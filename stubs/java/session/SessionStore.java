// Stand-in for a Cashfree SDK internal (not served): the payment session's store of values (network
// type, transaction id, last order), one per process, as the SDK's event logger and checkout read it.
package session;

import java.util.HashMap;

public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    public final HashMap values = new HashMap();

    public static SessionStore getInstance() {
        return INSTANCE;
    }
}
