// Stand-in for Crashlytics' crash report controller (Crashlytics is not served): e is its
// background worker, which runs the controller's work (W) one task after another.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    public final Worker e = new Worker();

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        @SuppressWarnings("unchecked")
        public Task<Object> W(Callable<?> work) {
            return Tasks.call(executor, (Callable<Object>) work);
        }
    }
}
