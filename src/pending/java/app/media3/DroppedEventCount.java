/*
 * An immutable record of a dropped log event: a millisecond timestamp and the reason it was
 * dropped, both stored exactly as passed to the constructor.
 */
package app.media3;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

/**
 * The type Dropped event count.
 */
public final class DroppedEventCount {
    /**
     * The Timestamp ms.
     */
    public final long timestampMs;
    /**
     * The Reason.
     */
    public final LogEventDropped$Reason reason;

    /**
     * Instantiates a new Dropped event count.
     *
     * @param timestampMs the timestamp ms
     * @param reason      the reason
     */
    public DroppedEventCount(long timestampMs, LogEventDropped$Reason reason) {
        this.timestampMs = timestampMs;
        this.reason = reason;
    }

}
