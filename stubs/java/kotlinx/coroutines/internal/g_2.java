// Stand-in for kotlinx-coroutines' LimitedDispatcher under an obfuscated name (internal in the served
// 1.6.4): runs tasks on the dispatcher a with at most parallelism workers at once; each worker is
// app.tasks.DispatchRunnable kind 10, which takes the next task from v() until the queue is empty.
package kotlinx.coroutines.internal;

import java.util.ArrayDeque;

import app.tasks.DispatchRunnable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class g_2 extends CoroutineDispatcher {
    public final CoroutineDispatcher a;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public g_2(CoroutineDispatcher dispatcher, int parallelism) {
        this.a = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.addLast(block);
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
        }
        Runnable task = v();
        if (task != null) {
            a.dispatch(this, new DispatchRunnable(10, this, task));
        }
    }

    /** The next queued task, or null after giving up this worker's slot when none is left. */
    public Runnable v() {
        synchronized (queue) {
            Runnable task = queue.pollFirst();
            if (task == null) {
                runningWorkers--;
            }
            return task;
        }
    }
}
