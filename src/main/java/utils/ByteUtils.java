package utils;

import io.sentry.ITransaction;

/**
 * Holds the ad SDK's current load transaction: set when an ad view starts a load, cleared when the
 * load ends, and handed to the error reports of the event workers.
 */
public final class ByteUtils {
    public static ITransaction currentTransaction;

    private ByteUtils() {
    }
}
