/*
 * A task that queries the store's event repository for one event inside a transaction, with kind
 * choosing the query. Kind 0 returns the query's Boolean result, and any other kind returns its
 * result as an Iterable.
 */
package app.scheduler;

import java.util.Objects;

import transport.TransportEvent;
import db.EventQuery;
import db.EventRepository;
import sync.Task2;

public final class SyncTaskFactory implements Task2 {
    public final int kind;
    public final EventStore owner;

    public final TransportEvent event;

    public SyncTaskFactory(EventStore eventStore, TransportEvent transportEvent, int kind) {
        this.kind = kind;
        this.owner = eventStore;
        this.event = transportEvent;
    }

    @Override // sync.Task2
    public final Object execute() {
        int kind = this.kind;
        TransportEvent event = this.event;
        EventStore owner = this.owner;
        switch (kind) {
            case 0:
                EventRepository repository = (EventRepository) owner.eventSchema;
                Objects.requireNonNull(repository);
                // The Boolean is unboxed and boxed again, so a null query result throws
                // NullPointerException here.
                return Boolean.valueOf(((Boolean) repository.runInTransaction(new EventQuery(repository, event, 0))).booleanValue());
            default:
                EventRepository eventRepository = (EventRepository) owner.eventSchema;
                Objects.requireNonNull(eventRepository);
                return (Iterable) eventRepository.runInTransaction(new EventQuery(eventRepository, event, 1));
        }
    }

}
