// Stand-in for a later ExoPlayer's synchronous codec adapter (not in the served 2.14.2 under this
// form): drives the started codec on the caller's thread.
package mediacodec;

import android.media.MediaCodec;

public final class ConnectionListAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public ConnectionListAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void release() {
        codec.release();
    }
}
