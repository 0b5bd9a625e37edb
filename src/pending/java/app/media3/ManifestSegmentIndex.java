/*
 * Indexes media segments from a table of start times, durations, byte offsets and sizes, and
 * treats every segment as available from number 0 up to the table count. Times passed in are
 * shifted forward by offset and times passed out are shifted back, so callers work in their own
 * timeline. getPosition instead reads a position from data and adds offset.
 */
package app.media3;

import app.crypto.TimeFormatter;
import app.dash.SegmentIndex;
import app.extractor.SegmentTable;
import app.manifest.SegmentRange;
import app.timing.PositionSource;

import java.util.List;

/**
 * The type Manifest segment index.
 */
public final class ManifestSegmentIndex implements SegmentIndex, PositionSource {
    public Object data;
    public long offset;

    /**
     * Instantiates a new Manifest segment index.
     *
     * @param data   the data container
     * @param offset the offset
     */
    public ManifestSegmentIndex(Object data, long offset) {
        this.data = data;
        this.offset = offset;
    }

    /**
     * Instantiates a new Manifest segment index.
     *
     * @param offset      the offset
     * @param segmentList the segment list
     */
    public ManifestSegmentIndex(long offset, List segmentList) {
        this.offset = offset;
        this.data = segmentList;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        // The period duration is ignored; the count comes from the table alone.
        return ((SegmentTable) this.data).count;
    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        SegmentTable table = (SegmentTable) this.data;
        // Shifts the time into the table's timeline before the search; with offset 1000, a request
        // for 5000 searches at 6000.
        timeUs += this.offset;
        return TimeFormatter.floorIndex(table.timesUs, timeUs, true);
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        SegmentTable table = (SegmentTable) this.data;
        long timeUs = table.timesUs[(int) segmentNum];
        // The inverse of the shift above: a table time of 6000 with offset 1000 gives 5000.
        return timeUs - this.offset;
    }

    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        return ((SegmentTable) this.data).durationsUs[(int) segmentNum];
    }

    @Override
    public final SegmentRange getSegmentUrl(long segmentNum) {
        SegmentTable table = (SegmentTable) this.data;
        // Segment numbers index all four table arrays alike, so a number outside 0 to count-1
        // throws ArrayIndexOutOfBoundsException.
        int index = (int) segmentNum;
        return new SegmentRange(null, table.offsets[index], table.sizes[index]);
    }

    @Override
    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
        // Availability ignores nowUs, so every segment counts as available at all times.
        return 0L;
    }

    @Override
    public final long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
        return ((SegmentTable) this.data).count;
    }

    @Override
    public final long getPosition() {
        return ((PositionSource) this.data).getPosition() + this.offset;
    }

    @Override
    public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUs) {
        return -9223372036854775807L;
    }
}
