// Stand-in for Firebase Crashlytics' core (Crashlytics is not served; a crash report service is not
// rebuilt): its background worker runs the deferred start, which takes the settings and marks the
// core started; no report is collected or sent.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.a_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CrashlyticsCore {
    public final Executor backgroundWorker = Executors.newSingleThreadExecutor();
    public volatile a_2 settings;
    public volatile boolean started;

    public Task<Void> doBackgroundInitialization(a_2 settings) {
        this.settings = settings;
        this.started = true;
        return Tasks.forResult(null);
    }
}
