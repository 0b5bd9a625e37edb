// Stand-in for an ExoPlayer utility under an invented name: the empty byte array a reader is reset to.
package media;

public final class MediaUtil {
    public static final byte[] DEFAULT_BYTES = new byte[0];

    private MediaUtil() {
    }
}
