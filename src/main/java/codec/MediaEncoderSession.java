package codec;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A codec whose input buffers are queued on a handler thread (MessageHandler, kind 1). The first
 * error of a queue call is kept in errorRef; drainer drains output.
 */
public final class MediaEncoderSession {
    /** Serialises secure queueing across every session. */
    public static final Object lock = new Object();
    /** Spent requests, shared by every session. */
    public static final ArrayDeque pool = new ArrayDeque();

    public final MediaCodec codec;
    public final AtomicReference errorRef = new AtomicReference();
    public final Drainer drainer;

    public MediaEncoderSession(MediaCodec codec, Drainer drainer) {
        this.codec = codec;
        this.drainer = drainer;
    }

    /** Drains the codec's output when the handler is asked to. */
    public interface Drainer {
        void drain();
    }
}
