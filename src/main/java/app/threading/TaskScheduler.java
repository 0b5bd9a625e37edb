/*
 * Runs ThumbnailExtractor jobs on one shared scheduled thread pool. schedule sets the extractor's
 * finished flag first, then runs it after lastExtractTime milliseconds when that value is
 * positive, or submits it for immediate execution otherwise.
 */
package app.threading;

import app.timeline.ThumbnailExtractor;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TaskScheduler {

    /**
     * The pool is twice the processor count, so 4 cores give 8 threads.
     */
    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(Runtime.getRuntime()
            .availableProcessors() * 2);
    public static final ArrayList pending = new ArrayList<>();
    public static final ThreadLocal taskHolder = new ThreadLocal<>();

    /**
     * Static synchronized: concurrent callers set finished and hand off one at a time under the
     * class lock.
     */
    public static synchronized void schedule(ThumbnailExtractor extractor) {
        long time = extractor.lastExtractTime;
        extractor.finished = true;

        if (time > 0) {
            ScheduledExecutorService executorService = executor;

            if (!(executorService instanceof ScheduledExecutorService)) {
                throw new IllegalArgumentException("The executor set does not support scheduling");
            }

            executorService.schedule(extractor, time, TimeUnit.MILLISECONDS);
        } else {
            ScheduledExecutorService executorService = executor;

            if (executorService instanceof ExecutorService) {
                executorService.submit(extractor);
            } else {
                executorService.execute(extractor);
            }
        }
    }
}
