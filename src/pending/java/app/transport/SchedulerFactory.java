/*
 * A provider that builds a new object on every get by resolving its five references at call time.
 * Kind 0 builds a TransportScheduler from five resolved values; any other kind builds an
 * EventRepository from four resolved values plus the last reference itself, unresolved.
 */
package app.transport;

import java.util.concurrent.Executor;

import backends.GiftKeyListener;
import providers.SupportScreenComposables;
import refs.ApplicationRef;
import scheduling.GuestCommentSendCallback;
import storage.BidTabListener;
import storage.EventRepository;
import storage.EventSchema;
import storage.RepositoryConfig;
import sync.SyncLock;
import timing.Clock;

public final class SchedulerFactory implements SupportScreenComposables {
    public final int kind;
    public final ApplicationRef rng;
    public final ApplicationRef sensorFactory;
    public final ApplicationRef store;
    public final ApplicationRef trackers;
    public final ApplicationRef userPrefs;

    /**
     * The constructor's argument order differs from the field order; the first argument becomes
     * sensorFactory and the second rng.
     */
    public SchedulerFactory(ApplicationRef applicationRef, ApplicationRef applicationRef2, SupportScreenComposables supportScreenComposables, ApplicationRef applicationRef4, ApplicationRef applicationRef5, int i) {
        this.kind = i;
        this.sensorFactory = applicationRef;
        this.rng = applicationRef2;
        this.userPrefs = supportScreenComposables;
        this.store = applicationRef4;
        this.trackers = applicationRef5;
    }

    @Override // providers.SupportScreenComposables
    public final Object get() {
        int i = this.kind;
        ApplicationRef applicationRef = this.trackers;
        ApplicationRef applicationRef2 = this.store;
        ApplicationRef applicationRef3 = this.userPrefs;
        ApplicationRef applicationRef4 = this.rng;
        ApplicationRef applicationRef5 = this.sensorFactory;
        switch (i) {
            case 0:
                // Arguments follow constructor order regardless of field names: sensorFactory
                // supplies the Executor and trackers the SyncLock.
                return new TransportScheduler((Executor) applicationRef5.get(), (GiftKeyListener) applicationRef4.get(), (GuestCommentSendCallback) applicationRef3.get(), (EventSchema) applicationRef2.get(), (SyncLock) applicationRef.get());
            default:
                // Here sensorFactory and rng both supply a Clock, and trackers is passed as a
                // reference for the repository to resolve later.
                return new EventRepository((Clock) applicationRef5.get(), (Clock) applicationRef4.get(), (RepositoryConfig) applicationRef3.get(), (BidTabListener) applicationRef2.get(), applicationRef);
        }
    }
}
