// Stand-in for a Firebase Auth internal under an invented name (Firebase Auth is not served): kind
// 1 tells a token listener the new token.
package runners;

import authstate.AuthSnapshot;

public final class ListenerRunnable implements Runnable {
    private final int kind;
    private final Object listener;
    private final Object value;

    public ListenerRunnable(int kind, Object listener, Object value) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AuthSnapshot.Listener) listener).onTokenChanged((AuthSnapshot) value);
        }
    }
}
