/*
 * Base for background jobs run by TaskScheduler, where tasks sharing a non-null key run one after
 * another. run claims the task once through started, exposes key in TaskScheduler.currentTag while
 * doWork runs, and always ends in finish. finish drops the task from TaskScheduler.tasks and
 * passes the earliest queued same-key task to TaskScheduler.schedule.
 */
package app.ui.thread;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaggedTask implements Runnable {

    public final String tag;
    public final String key;

    /**
     * Set by run or by TaskScheduler.doWork when cancelling, so whichever claims it first decides
     * and a later run returns at once.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    public long delay;

    public boolean scheduled;

    public Future future;

    public final long deadline;

    public TaggedTask(String tag, String key) {
        this.tag = tag;
        this.key = key;
        delay = 0;
        deadline = 0;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        if (started.getAndSet(true)) {
            // Runs at most once.
            return;
        }
        try {
            TaskScheduler.currentTag.set(key);
            doWork();
        } finally {
            // In finally so a throwing doWork still frees the key and starts its successor.
            finish();
        }
    }

    public final void finish() {
        // schedule never tracks a task with neither tag nor key, so there is nothing to release.
        if (tag == null && key == null) {
            return;
        }

        TaskScheduler.currentTag.set(null);
        synchronized (TaskScheduler.class) {
            TaskScheduler.tasks.remove(this);
            if (key != null) {
                /*
                 * Find the first queued task with the same key and schedule it.
                 */
                ArrayList list = TaskScheduler.tasks;
                int size = list.size();
                int i = 0;
                TaggedTask replacement = null;
                while(i < size) {
                    if (Intrinsics.areEqual(key, ((TaggedTask) list.get(i)).key)) {
                        // Removed here because schedule appends it again, e.g. with [A(k), B(k)],
                        // when A ends B is taken out, started and re-added with scheduled set.
                        replacement = (TaggedTask) list.remove(i);
                        break;
                    }
                    i++;
                }
                if (replacement != null) {
                    // A nonzero delay is kept as is unless the successor has a recorded deadline,
                    // in which case only the time remaining until that deadline is used.
                    if (replacement.delay != 0 && replacement.deadline != 0) {
                        replacement.delay = Math.max(0, replacement.deadline - System.currentTimeMillis());
                    }
                    TaskScheduler.INSTANCE.schedule(replacement);
                }
            }
        }
    }
}
