/*
 * Holds a clock and a table of delay bounds per priority, and computes how long to wait before a
 * retry; the constructor rejects null for either field. Equality and the hash both cover the two
 * fields.
 */
package app.scheduler;

import com.google.android.datatransport.Priority;

import java.util.Map;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;


    public SchedulerConfig(Clock clock, Map map) {
        if (clock != null) {
            this.clock = clock;
            if (map != null) {
                this.values = map;
            } else {
                throw new NullPointerException("Null values");
            }
        } else {
            throw new NullPointerException("Null clock");
        }
    }

    public final long computeNextDelay(Priority priority, long timestamp, int attempt) {
        // The clock must be a WallTimeClock, or this cast throws.
        long remaining = timestamp - ((WallTimeClock) this.clock).getTime();
        // Every priority passed in needs an entry here; otherwise reading baseDelay throws
        // NullPointerException.
        DelayBounds delayBounds = (DelayBounds) this.values.get(priority);
        long baseDelay = delayBounds.baseDelay;
        int previousAttempts = attempt - 1;
        long logBase = baseDelay > 1 ? baseDelay : 2;
        // On attempt 1 the log argument is 0, which gives -Infinity and a ratio of -0.0, so max is
        // 1.0. With baseDelay 1000 and attempt 3, max is log 10000 / log 2000 ≈ 1.21, giving 9 ×
        // 1000 × 1.21 ≈ 10905, which is then raised to remaining and capped at maxDelay.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(logBase * previousAttempts));
        return Math.min(Math.max((long) (Math.pow(3.0d, previousAttempts) * baseDelay * max), remaining), delayBounds.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
