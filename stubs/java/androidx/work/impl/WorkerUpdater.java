// Stand-in for the update step of WorkManager's WorkerUpdater, which the served work-runtime 2.7.1
// does not hold. b() is what utils/DeferredActionRunnable's work kind runs: the new spec takes the
// old one's place in WorkManager's own database, with the tags given; a spec that was not
// enqueued is left unscheduled.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTag;

import java.util.List;
import java.util.Set;

public final class WorkerUpdater {

    private WorkerUpdater() {
    }

    public static void b(WorkDatabase database, WorkSpec oldSpec, WorkSpec newSpec, List schedulers, String workSpecId, Set tagSet, boolean wasEnqueued) {
        WorkSpecDao specs = database.workSpecDao();
        specs.delete(oldSpec.id);
        specs.insertWorkSpec(newSpec);
        for (Object tag : tagSet) {
            database.workTagDao().insert(new WorkTag((String) tag, workSpecId));
        }
        if (!wasEnqueued) {
            specs.markWorkSpecScheduled(workSpecId, -1);
        }
    }
}
