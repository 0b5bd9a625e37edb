package media.mp4.track;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * One sample of a {@link Track}: its bytes, written to a channel, and their count.
 */
public interface TrackSample {

    void writeTo(WritableByteChannel channel) throws IOException;

    long getSize();
}
