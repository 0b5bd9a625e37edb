// Stand-in for a Firebase Auth internal (Firebase Auth is not served): a token listener and the
// executor it is called on.
package auth;

import java.util.concurrent.Executor;

import authstate.AuthSnapshot;

public final class ExecutorListener {
    public final AuthSnapshot.Listener listener;
    public final Executor executor;

    public ExecutorListener(AuthSnapshot.Listener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
