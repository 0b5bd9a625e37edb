/*
 * A Runnable that carries four untyped slots and, by kind, casts them and does one job when run.
 * Kind 0 hands an event and a callback to a DefaultScheduler for its transport context. Kind 1
 * delivers an upstream-discarded event to one media listener, with the window index taken from the
 * dispatcher. Every other kind draws a view into a canvas and signals a latch, logging any
 * failure.
 */
package app.transport;

import android.graphics.Canvas;
import android.view.View;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Slots are filled in argument order, obj into second through obj4 into fifth; each kind
     * expects its own types there.
     */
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
            case 0: {
                DefaultScheduler transportScheduler = (DefaultScheduler) this.second;
                TransportContext transportEvent = (TransportContext) this.third;
                TransportScheduleCallback amountTextWatcher = (TransportScheduleCallback) this.fourth;
                EventInternal chatCancelCallback = (EventInternal) this.fifth;
                // The backend look-up, decoration, persisting and callback are the served
                // DefaultScheduler's own (its registry and work scheduler are private).
                transportScheduler.schedule(transportEvent, chatCancelCallback, amountTextWatcher);
                return;
            }
            case 1: {
                // ExoPlayer's upstream-discarded event, posted to one listener.
                MediaSourceEventListener.EventDispatcher clickTargetListener = (MediaSourceEventListener.EventDispatcher) this.second;
                MediaSourceEventListener connectionSearchAdapter = (MediaSourceEventListener) this.third;
                MediaSource.MediaPeriodId connectionListAdapter = (MediaSource.MediaPeriodId) this.fourth;
                MediaLoadData cityTextWatcher = (MediaLoadData) this.fifth;
                connectionSearchAdapter.onUpstreamDiscarded(clickTargetListener.windowIndex, connectionListAdapter, cityTextWatcher);
                return;
            }
            default: {
                View view = (View) this.second;
                Canvas canvas = (Canvas) this.third;
                CountDownLatch countDownLatch = (CountDownLatch) this.fourth;
                ILogger logger = (ILogger) this.fifth;
                try {
                    view.draw(canvas);
                    // The latch counts down only after a successful draw; a draw that throws is
                    // logged and leaves the latch uncounted.
                    countDownLatch.countDown();
                } catch (Throwable th) {
                    logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", th);
                }
                return;
            }
        }
    }
}
