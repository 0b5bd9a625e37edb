/*
 * Runnable that retries delivery of one transport event. Under the store's sync lock it first runs
 * a database action. If a network is connected it uploads the event at the current attempt;
 * otherwise it schedules the next attempt inside a database transaction. If the lock can't be
 * taken it schedules the next attempt directly, and the callback runs in every case, including
 * after an upload.
 */
package app.scheduler;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

import app.data.DbAction;
import transport.TransportEvent;
import transport.TransportEventImpl;
import db.EventRepository;
import db.EventSchema;
import sync.SyncLock;

public final class DelayedSyncTask implements Runnable {
    public final Runnable callback;
    public final int attemptNumber;
    public final EventStore store;
    public final TransportEvent event;

    public DelayedSyncTask(EventStore eventStore, TransportEventImpl transportEvent, int attempt, Runnable runnable) {
        this.store = eventStore;
        this.event = transportEvent;
        this.attemptNumber = attempt;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportEvent transportEvent = this.event;
        int attempt = this.attemptNumber;
        Runnable runnable = this.callback;
        EventStore eventStore = this.store;
        TaskScheduler taskScheduler = eventStore.taskScheduler;
        SyncLock syncLock = eventStore.syncLock;
        try {
            EventSchema eventSchema = eventStore.eventSchema;
            Objects.requireNonNull(eventSchema);
            EventRepository eventRepository = (EventRepository) syncLock;
            eventRepository.runCriticalSection(new DbAction(eventSchema, 3));
            // A null active network counts as offline; "connectivity" is the name of the platform
            // connectivity service.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventStore.context.getSystemService("connectivity")).getActiveNetworkInfo();
            boolean connected;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
            if (connected) {
                eventStore.upload(transportEvent, attempt);
                return;
            }
            // Offline: reschedule the next attempt inside a transaction
            SQLiteDatabase database = eventRepository.getDatabase();
            eventRepository.beginTransaction(new DbAction(database, 8), new androidx.compose.ui.graphics.colorspace.a_2(17));
            // For example, attempt 2 while offline schedules attempt 3.
            int nextAttempt = attempt + 1;
            try {
                ((Scheduler) taskScheduler).schedule(transportEvent, nextAttempt, false);
                // Success is marked only after schedule returns, so a throwing scheduler leaves
                // the transaction rolled back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SynchronizationException e) {
            ((Scheduler) taskScheduler).schedule(transportEvent, attempt + 1, false);
        } finally {
            runnable.run();
        }
    }
}
