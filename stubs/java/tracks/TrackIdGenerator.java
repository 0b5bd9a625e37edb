// Stand-in for an ExoPlayer internal (the served class keeps its current id private): hands out
// track ids (first id, then first id + step, ...) and format ids "prefix/id".
package tracks;

public final class TrackIdGenerator {
    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;
    private String formatId;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    /** Throws until generateNewId has been called. */
    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }

    public String getFormatId() {
        checkInitialized();
        return formatId;
    }
}
