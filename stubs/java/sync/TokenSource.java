// Stand-in for a Firebase Realtime Database internal (the library is not served): a source of access
// tokens (the signed-in user's, the app check's) whose listeners are told each new token on their
// executors. No sign-in service is rebuilt: a token comes only when one is set.
package sync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TokenSource {

    /** Told each new token (null when signed out). */
    public interface Listener {
        void onTokenChange(String token);
    }

    private final List<Object[]> listeners = new ArrayList<>();
    public String token;

    public synchronized void addListener(Executor executor, Listener listener) {
        listeners.add(new Object[]{executor, listener});
    }

    public void setToken(String newToken) {
        List<Object[]> current;
        synchronized (this) {
            token = newToken;
            current = new ArrayList<>(listeners);
        }
        for (Object[] entry : current) {
            ((Executor) entry[0]).execute(() -> ((Listener) entry[1]).onTokenChange(newToken));
        }
    }
}
