package app.state;

/**
 * Process-wide state of the utility scratch card: set once the server had no reward for it, so the
 * card is only shown as unavailable from then on and no further reward is requested.
 */
public final class ArrayUtils {

    public static volatile boolean scratchCardUnavailable;

    private ArrayUtils() {
    }
}
