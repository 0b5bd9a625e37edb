package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor (app.tasks.DispatchRunnable kind 3 runs an AsyncTask on
 * it): a small fixed pool, so tasks run in parallel rather than one after another.
 */
public final class AppExecutors {
    public static final Executor executor = Executors.newFixedThreadPool(4);

    private AppExecutors() {
    }
}
