// Stand-in for a kotlinx-coroutines internal under an obfuscated name (the served 1.6.4 keeps its
// CancellableContinuationImpl internal): a suspended continuation that the Android main dispatcher's
// delay and the resume-undispatched runnable resume with Unit on the given dispatcher, without
// dispatching again (app.tasks.DispatchRunnable kinds 8 and 9).
package kotlinx.coroutines;

import kotlin.Unit;

public final class g_2 {
    public final CancellableContinuation<Unit> continuation;

    public g_2(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
    }

    public void g(CoroutineDispatcher dispatcher) {
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
