package codec;

import android.media.MediaCodec;

/**
 * One input buffer to queue on a codec (MessageHandler, kind 1), with the crypto info of a secure
 * buffer. Requests are recycled through MediaEncoderSession.pool.
 */
public final class InputBufferRequest {
    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
