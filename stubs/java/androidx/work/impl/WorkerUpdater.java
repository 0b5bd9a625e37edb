// Stand-in for WorkManager's WorkerUpdater (WorkManager is not in this build). b() is the update
// step utils/DeferredActionRunnable's work kind runs: the new spec takes the old one's place in
// the database, and the tags given are kept with it.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkerUpdater {
    public static final Map<String, Set<String>> tags = new HashMap<>();

    private WorkerUpdater() {
    }

    public static void b(WorkDatabase database, WorkSpec oldSpec, WorkSpec newSpec, List schedulers, String workSpecId, Set tagSet, boolean wasEnqueued) {
        database.workSpecs.remove(oldSpec.id);
        database.workSpecs.put(workSpecId, newSpec);
        tags.put(workSpecId, tagSet);
    }
}
