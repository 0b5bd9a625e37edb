package we;

import org.bouncycastle.util.Pack;

/** Byte packing for app.crypto.GcmCipher's hash blocks. */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** The eight bytes at offset, least significant first. */
    public static long bytesToLong(int offset, byte[] bytes) {
        return Pack.littleEndianToLong(bytes, offset);
    }
}
