// Stand-in for a Firebase Realtime Database internal (the library is not served): the cache policy
// of a persisted database: the most bytes its server cache may take.
package limits;

public final class Limit {
    public final long maxSizeBytes;

    public Limit(long maxSizeBytes) {
        this.maxSizeBytes = maxSizeBytes;
    }

    public boolean shouldPrune(long currentSizeBytes) {
        return currentSizeBytes > maxSizeBytes;
    }
}
