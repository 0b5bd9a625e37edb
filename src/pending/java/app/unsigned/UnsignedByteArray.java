package app.unsigned;

import app.arrays.ArrayValue;
import app.util.ByteUtils;

public final class UnsignedByteArray extends ArrayValue {
    public final byte[] bytes;

    public UnsignedByteArray(byte[] bytes) {
        super(false);
        // Copied so the caller's later edits to the source array stay out.
        this.bytes = ByteUtils.copy(bytes);
    }
}
