// Stand-in for an ExoPlayer PS extractor internal (package-private in the served one): reads the
// system clock reference of an MPEG-2 pack header at the reader's position (after its start
// code), leaving the position where it was; no reference, or broken marker bits, give TIME_UNSET.
package stream;

import extractor.SeekResult;
import media.ByteScanner;

public final class PackHeaderReader {

    private PackHeaderReader() {
    }

    public static long readTimestamp(ByteScanner buffer) {
        int start = buffer.getPosition();
        if (buffer.getLimit() - start < 9) {
            return SeekResult.TIME_UNSET;
        }
        byte[] d = buffer.getData();
        int b0 = d[start] & 0xFF;
        int b1 = d[start + 1] & 0xFF;
        int b2 = d[start + 2] & 0xFF;
        int b3 = d[start + 3] & 0xFF;
        int b4 = d[start + 4] & 0xFF;
        int b5 = d[start + 5] & 0xFF;
        int b8 = d[start + 8] & 0xFF;
        // '01' prefix and the marker bits of the 33-bit reference, its extension and the mux rate
        if ((b0 & 0xC4) != 0x44 || (b2 & 0x04) != 0x04 || (b4 & 0x04) != 0x04 || (b5 & 0x01) != 0x01
                || (b8 & 0x03) != 0x03) {
            return SeekResult.TIME_UNSET;
        }
        return ((long) (b0 & 0x38) >> 3) << 30 | ((long) (b0 & 0x03)) << 28 | ((long) b1) << 20
                | ((long) (b2 & 0xF8) >> 3) << 15 | ((long) (b2 & 0x03)) << 13 | ((long) b3) << 5
                | ((long) (b4 & 0xF8) >> 3);
    }
}
