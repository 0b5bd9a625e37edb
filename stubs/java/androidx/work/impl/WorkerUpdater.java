// Stand-in for the update step of WorkManager's WorkerUpdater, which the served work-runtime 2.7.1
// does not hold. b() is what utils/DeferredActionRunnable's work kind runs: the new spec takes the
// old one's place in WorkManager's own database, with the tags given; a spec that was not
// enqueued is left unscheduled. c() is androidx.room.e's kind 2: it updates an enqueued work to a
// new request of the same id and completes the future with the UpdateResult (2.7.1 has no
// WorkManager.UpdateResult).
package androidx.work.impl;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.List;
import java.util.Set;

public final class WorkerUpdater {

    public enum UpdateResult { NOT_APPLIED, APPLIED_IMMEDIATELY, APPLIED_FOR_NEXT_RUN }

    private WorkerUpdater() {
    }

    public static void c(SettableFuture future, WorkManagerImpl workManager, WorkRequest request) {
        if (future.isCancelled()) {
            return;
        }
        try {
            future.set(update(workManager, request));
        } catch (Throwable t) {
            future.setException(t);
        }
    }

    private static UpdateResult update(WorkManagerImpl workManager, WorkRequest request) {
        WorkDatabase database = workManager.getWorkDatabase();
        String workSpecId = request.getStringId();
        WorkSpec oldSpec = database.workSpecDao().getWorkSpec(workSpecId);
        if (oldSpec == null) {
            throw new IllegalArgumentException("Worker with " + workSpecId + " doesn't exist");
        }
        if (oldSpec.state.isFinished()) {
            return UpdateResult.NOT_APPLIED;
        }
        if (oldSpec.isPeriodic() != request.getWorkSpec().isPeriodic()) {
            throw new UnsupportedOperationException("Can't update a periodic work with a one-time work or the other way round");
        }
        // The new spec goes on from where the old one is: its state, attempts and period start.
        WorkSpec newSpec = new WorkSpec(request.getWorkSpec());
        newSpec.state = oldSpec.state;
        newSpec.runAttemptCount = oldSpec.runAttemptCount;
        newSpec.periodStartTime = oldSpec.periodStartTime;
        boolean enqueued = workManager.getProcessor().isEnqueued(workSpecId);
        List<Scheduler> schedulers = workManager.getSchedulers();
        if (!enqueued) {
            for (Scheduler scheduler : schedulers) {
                scheduler.cancel(workSpecId);
            }
        }
        database.beginTransaction();
        try {
            b(database, oldSpec, newSpec, schedulers, workSpecId, request.getTags(), enqueued);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (!enqueued) {
            Schedulers.schedule(workManager.getConfiguration(), database, schedulers);
        }
        return enqueued ? UpdateResult.APPLIED_FOR_NEXT_RUN : UpdateResult.APPLIED_IMMEDIATELY;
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
