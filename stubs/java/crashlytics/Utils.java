// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served): the executor task
// continuations run on.
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    public static final ExecutorService TASK_EXECUTOR = Executors.newSingleThreadExecutor();

    private Utils() {
    }
}
