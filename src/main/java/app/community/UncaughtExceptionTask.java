package app.community;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.a_2;

import java.util.concurrent.Callable;

/**
 * Crashlytics' record of an uncaught exception, run on the controller's worker (app.info.TaskDispatcher
 * waits for it before the crash goes on). No report is sent to a crash service: the crash is
 * written to the log with its thread and time, and the controller keeps no report to send.
 */
public final class UncaughtExceptionTask implements Callable<Task<Void>> {
    private final a_2 controller;
    private final long timeMillis;
    private final Throwable throwable;
    private final Thread thread;
    private final Object settings;

    public UncaughtExceptionTask(a_2 controller, long timeMillis, Throwable throwable, Thread thread, Object settings) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        Log.e("FirebaseCrashlytics", "Uncaught exception in thread " + thread.getName() + " at " + timeMillis, throwable);
        return Tasks.forResult(null);
    }
}
