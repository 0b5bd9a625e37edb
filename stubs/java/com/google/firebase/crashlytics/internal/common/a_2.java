// Stand-in for Firebase Crashlytics' controller (Crashlytics is not served; a crash report service
// is not rebuilt): it keeps no reports, so sending them sends nothing.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class a_2 {
    /** The stored crash reports. */
    public final Reports l = new Reports();
    /** Completed once the app has said what to do with stored reports. */
    public final TaskCompletionSource p = new TaskCompletionSource();
    public boolean checked;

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
}
