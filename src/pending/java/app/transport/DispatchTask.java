package app.transport;

import android.graphics.Canvas;
import android.view.View;

import backends.ErrorResult;
import connections.CityTextWatcher;
import connections.ClickTargetListener;
import connections.ConnectionListAdapter;
import connections.ConnectionSearchAdapter;
import events.ChatCancelCallback;
import events.EventPayload;
import events.TransportEvent;

import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import requests.ActionClickListener;
import storage.EventRepository;
import sync.SyncLock;
import tasks.AmountTextWatcher;

/**
 * A Runnable whose four slots mean different things per kind. Each branch casts them to its own
 * types.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Schedules one event: looks up the backend by name and hands the work off. The
            // callback receives null on success or the exception on failure.
            case 0: {
                TransportScheduler transportScheduler = (TransportScheduler) this.second;
                TransportEvent transportEvent = (TransportEvent) this.third;
                AmountTextWatcher amountTextWatcher = (AmountTextWatcher) this.fourth;
                ChatCancelCallback chatCancelCallback = (ChatCancelCallback) this.fifth;
                Logger logger = TransportScheduler.logger;
                try {
                    ErrorResult backend = transportScheduler.backendRegistry.get(((EventPayload) transportEvent).backendName);
                    // An unregistered backend name fails the callback with
                    // IllegalArgumentException instead of throwing out of run().
                    if (backend == null) {
                        String warning = String.format("Transport backend '%s' is not registered", ((EventPayload) transportEvent).backendName);
                        logger.warning(warning);
                        amountTextWatcher.complete(new IllegalArgumentException(warning));
                    } else {
                        ChatCancelCallback createRequest = ((ActionClickListener) backend).createRequest(chatCancelCallback);
                        SyncLock workScheduler = transportScheduler.workScheduler;
                        EventTask eventTask = new EventTask(transportScheduler, transportEvent, 0, createRequest);
                        ((EventRepository) workScheduler).execute(eventTask);
                        // Completion here means the task was handed to the work scheduler, not
                        // that it has run.
                        amountTextWatcher.complete(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    amountTextWatcher.complete(e);
                }
                return;
            }
            case 1: {
                ClickTargetListener clickTargetListener = (ClickTargetListener) this.second;
                ConnectionSearchAdapter connectionSearchAdapter = (ConnectionSearchAdapter) this.third;
                ConnectionListAdapter connectionListAdapter = (ConnectionListAdapter) this.fourth;
                CityTextWatcher cityTextWatcher = (CityTextWatcher) this.fifth;
                connectionSearchAdapter.dispatch(clickTargetListener.source, connectionListAdapter, cityTextWatcher);
                return;
            }
            default: {
                View view = (View) this.second;
                Canvas canvas = (Canvas) this.third;
                CountDownLatch countDownLatch = (CountDownLatch) this.fourth;
                io.sentry.f0_2 logger = (io.sentry.f0_2) this.fifth;
                try {
                    // The latch is counted down only after a successful draw. A failed draw is
                    // logged and leaves it untouched.
                    view.draw(canvas);
                    countDownLatch.countDown();
                } catch (Throwable th) {
                    logger.i(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", th);
                }
                return;
            }
        }
    }
}
