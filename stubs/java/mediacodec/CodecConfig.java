// Stand-in for a later ExoPlayer's codec adapter configuration (not in the served 2.14.2 under this
// form): the codec (info.name), its format, output surface and crypto.
package mediacodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class CodecConfig {
    public final MediaCodecInfo info;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfig(MediaCodecInfo info, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.info = info;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
