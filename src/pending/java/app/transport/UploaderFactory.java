/*
 * A provider that builds a new object on each get, resolving its four references at call time.
 * Kind 0 builds a Scheduler from a context, an event store and a scheduler config; any other kind
 * builds a BusinessClickListener from an executor, an event store, a callback and a sync lock.
 */
package app.transport;

import android.content.Context;

import java.util.concurrent.Executor;

import providers.SupportScreenComposables;
import refs.ApplicationRef;
import scheduling.BusinessClickListener;
import scheduling.GuestCommentSendCallback;
import app.scheduler.Scheduler;
import app.scheduler.SchedulerConfig;
import storage.EventSchema;
import sync.SyncLock;
import timing.Clock;

public final class UploaderFactory implements SupportScreenComposables {
    public final int kind;
    public final ApplicationRef rng;
    public final ApplicationRef sensorFactory;
    public final ApplicationRef store;
    public final ApplicationRef userPrefs;

    /**
     * The first argument becomes sensorFactory and the third, a provider, becomes userPrefs; get()
     * relies on this mapping.
     */
    public UploaderFactory(ApplicationRef applicationRef, ApplicationRef applicationRef2, SupportScreenComposables supportScreenComposables, ApplicationRef applicationRef4, int i) {
        this.kind = i;
        this.sensorFactory = applicationRef;
        this.rng = applicationRef2;
        this.userPrefs = supportScreenComposables;
        this.store = applicationRef4;
    }

    @Override // providers.SupportScreenComposables
    public final Object get() {
        int i = this.kind;
        ApplicationRef applicationRef = this.sensorFactory;
        ApplicationRef applicationRef2 = this.rng;
        ApplicationRef applicationRef3 = this.userPrefs;
        ApplicationRef applicationRef4 = this.store;
        switch (i) {
            case 0: {
                Context context = (Context) applicationRef.get();
                EventSchema eventSchema = (EventSchema) applicationRef2.get();
                SchedulerConfig schedulerConfig = (SchedulerConfig) applicationRef3.get();
                // resolved, but not handed to the scheduler
                Clock clock = (Clock) applicationRef4.get();
                return new Scheduler(context, eventSchema, schedulerConfig);
            }
            default:
                // Each call resolves all four references again, so a new listener gets whatever
                // values they return at that time.
                return new BusinessClickListener((Executor) applicationRef.get(), (EventSchema) applicationRef2.get(), (GuestCommentSendCallback) applicationRef3.get(), (SyncLock) applicationRef4.get());
        }
    }
}
