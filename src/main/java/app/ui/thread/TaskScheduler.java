/*
 * Runs TaggedTasks on a shared scheduled thread pool and keeps a list of tracked tasks so that
 * tasks with the same key run one at a time. schedule starts a task, at once or after its delay,
 * or, when a same-key task is already scheduled, only records it as queued for TaggedTask.finish
 * to promote later. doWork, which shares the instance lock with schedule, clears the empty-tag
 * entries out of that list.
 */
package app.ui.thread;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {

    public static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * Pool size is twice the processor count, e.g. 4 processors give 8 threads.
     */
    public static final ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    /**
     * Tracked tasks in insertion order; an entry with scheduled false is queued behind a same-key
     * task and has no future.
     */
    public static final ArrayList tasks = new ArrayList();

    /**
     * Holds the key of the task running on the current thread, set by TaggedTask.run and cleared
     * by finish.
     */
    public static final ThreadLocal currentTag = new ThreadLocal();

    // Cancels or drops every task whose tag is empty.
    public final synchronized void doWork() {
        // Walks from the last index down so that removing entry i leaves the lower indexes still
        // to be visited in place; queued entries, appended after their running same-key task, are
        // dropped before that task's finish could promote them.
        int i = tasks.size() - 1;
        if (i < 0) {
            return;
        }
        while (true) {
            final int index = i - 1;
            TaggedTask taggedTask = (TaggedTask) tasks.get(i);
            if (Intrinsics.areEqual("", taggedTask.tag)) {
                Future future = taggedTask.future;
                if (future != null) {
                    future.cancel(true);
                    // Claiming started keeps a not-yet-run task from executing later, and since
                    // its run will never reach finish, finish is called here; a task already
                    // running finishes through its own run.
                    if (!taggedTask.started.getAndSet(true)) {
                        taggedTask.finish();
                    }
                } else if (!taggedTask.scheduled) {
                    tasks.remove(i);
                }
            }
            if (index < 0) {
                break;
            }
            i = index;
        }
    }

    public final synchronized void schedule(TaggedTask task) {

        Future future;
        block0: for (;;) {
            final String key = task.key;
            boolean hasKey = false;
            if (key != null) {
                // A task with the same key that is already scheduled holds this one back.
                final ArrayList scheduledTasks = tasks;
                for (Object item : scheduledTasks) {
                    TaggedTask it = (TaggedTask) item;
                    if (it.scheduled && Intrinsics.areEqual(key, it.key)) {
                        hasKey = true;
                        break;
                    }
                }
                if (hasKey) {
                    // No future is kept; the task is still appended below with scheduled false, so
                    // finish can schedule it once the running same-key task ends.
                    future = null;
                    break;
                }
            }
            task.scheduled = true;
            long delay = task.delay;

            ScheduledExecutorService executor = INSTANCE.executor;
            if (delay > 0) {
                final ExecutorService service = executor;
                if (!(service instanceof ScheduledExecutorService)) {
                    throw new IllegalArgumentException("The executor set does not support scheduling");
                }
                // The delay is in milliseconds, e.g. 500 starts the task about half a second
                // later.
                future = ((ScheduledExecutorService) service).schedule(task, delay, TimeUnit.MILLISECONDS);

            } else if (executor instanceof ExecutorService) {
                future = ((ExecutorService) executor).submit(task);

            } else {
                executor.execute(task);
                future = null;
            }
            break block0;
        }

        // A task that already started may already have called finish, so adding it now would leave
        // an entry nothing removes.
        if ((task.tag != null || task.key != null) && !task.started.get()) {
            task.future = future;
            tasks.add(task);
        }
    }
}
