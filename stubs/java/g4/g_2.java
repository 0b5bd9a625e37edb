// Stand-in for an ExoPlayer DASH internal (exoplayer-dash is not served): a representation's
// segment index, by segment number, over the period's duration and the wall-clock time.
package g4;

public interface g_2 {
    /** Whether the index lists its segments explicitly. */
    boolean D();

    /** The first segment's number. */
    long E();

    /** How many segments are available at the given time. */
    long G(long periodDurationUs, long nowUnixTimeUs);

    /** The start time of a segment. */
    long d(long segmentNum);

    /** The duration of a segment. */
    long g(long segmentNum, long periodDurationUs);

    /** The number of the segment holding a time. */
    long h(long timeUs, long periodDurationUs);

    /** When the next segment becomes available. */
    long i(long periodDurationUs, long nowUnixTimeUs);

    /** Where a segment's data is. */
    h4.j j(long segmentNum);

    /** The first segment available at the given time. */
    long n(long periodDurationUs, long nowUnixTimeUs);

    /** How many segments the period holds. */
    long u(long periodDurationUs);
}
