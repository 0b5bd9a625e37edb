/*
 * Stores the executor, backend registry, clock, event store and work scheduler given at
 * construction, each in a final field set once. One logger is shared by all instances.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import backends.GiftKeyListener;
import events.EventTransport;
import scheduling.GuestCommentSendCallback;
import storage.EventSchema;
import sync.SyncLock;

public final class TransportScheduler implements Transport {
    public final GiftKeyListener backendRegistry;
    public final GuestCommentSendCallback clock;
    public final Executor executor;
    public final EventSchema store;
    public final SyncLock workScheduler;
    /**
     * Static, so one logger named after EventTransport serves every instance.
     */
    public static final Logger logger = Logger.getLogger(EventTransport.class.getName());

    public TransportScheduler(Executor executor, GiftKeyListener giftKeyListener, GuestCommentSendCallback guestCommentSendCallback, EventSchema eventSchema, SyncLock syncLock) {
        this.executor = executor;
        this.backendRegistry = giftKeyListener;
        this.clock = guestCommentSendCallback;
        this.store = eventSchema;
        this.workScheduler = syncLock;
    }
}
