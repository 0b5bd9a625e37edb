// Stand-in for Firebase Crashlytics' controller (Crashlytics is not served; a crash report service
// is not rebuilt): it keeps no reports, so sending them sends nothing; e is its background worker,
// which runs the controller's work (W) one task after another.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    /** The stored crash reports. */
    public final Reports l = new Reports();
    /** Completed once the app has said what to do with stored reports. */
    public final TaskCompletionSource p = new TaskCompletionSource();
    public boolean checked;
    public final Worker e = new Worker();

    /** Marks the stored reports as checked. */
    public static void b(a_2 controller) {
        controller.checked = true;
    }

    public static final class Reports {
        /** Sends the stored reports on the executor: there are none. */
        public Task x(Executor executor, Object unused) {
            return Tasks.forResult(null);
        }
    }

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        @SuppressWarnings("unchecked")
        public Task<Object> W(Callable<?> work) {
            return Tasks.call(executor, (Callable<Object>) work);
        }
    }
}
