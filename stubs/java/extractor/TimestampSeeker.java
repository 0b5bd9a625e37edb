// Stand-in for ExoPlayer's binary search timestamp seeker (the served one is protected inside its
// seeker): finds where a target time lies near the input's position; e() drops what it read.
package extractor;

import java.io.IOException;

public interface TimestampSeeker {

    SeekResult a(MediaInput input, long targetTimestampUs) throws IOException;

    void e();
}
