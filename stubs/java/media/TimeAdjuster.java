// Stand-in for ExoPlayer's timestamp adjuster under an invented name: hands a stream's 90 kHz
// timestamps on to the served TimestampAdjuster, which makes them microseconds of playback.
package media;

import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TimeAdjuster {
    public final TimestampAdjuster adjuster;

    public TimeAdjuster(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    public long adjust(long timestamp) {
        return adjuster.adjustTsTimestamp(timestamp);
    }
}
