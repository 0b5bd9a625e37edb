// Stand-in for ExoPlayer's binary search seeker result (the served one is reachable only from the
// seeker's subclasses): type 0 the target was found at a byte position, -1 the target lies
// earlier, -2 later (with the timestamp found and where to go on), -3 no timestamp in range.
package extractor;

public final class SeekResult {
    public static final long TIME_UNSET = -9223372036854775807L;
    public static final SeekResult NONE_IN_RANGE = new SeekResult(-3, TIME_UNSET, -1);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SeekResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }

    public static SeekResult targetFound(long bytePosition) {
        return new SeekResult(0, TIME_UNSET, bytePosition);
    }
}
