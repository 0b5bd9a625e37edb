package app.scheduler;

/**
 * The delays of one priority in a SchedulerConfig: the base delay that each retry multiplies and
 * the most a delay may grow to, in milliseconds.
 */
public final class DelayBounds {
    public final long baseDelay;
    public final long maxDelay;

    public DelayBounds(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
