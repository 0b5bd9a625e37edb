// Stand-in for an ExoPlayer PS extractor internal (package-private in the served one): the
// big-endian int at a position of a byte array, such as an MPEG start code.
package mpeg;

public final class PeekUtil {

    private PeekUtil() {
    }

    public static int readInt(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
