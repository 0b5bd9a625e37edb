// Stand-in for a Moshi internal (not served under this name): a byte buffer written as UTF-8 and
// read back as bytes; it hands the work on to okio's Buffer.
package buffer;

import okio.Buffer;
import okio.ByteString;

public final class SinkBuffer {
    private final Buffer buffer = new Buffer();

    public void writeByte(int b) {
        buffer.writeByte(b);
    }

    /** Writes the characters of text from start (inclusive) to end (exclusive). */
    public void writeRange(int start, int end, String text) {
        buffer.writeUtf8(text, start, end);
    }

    public void writeUtf8(String text) {
        buffer.writeUtf8(text);
    }

    /** Reads one byte; reading an empty buffer is a caller's error. */
    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (java.io.EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    public ByteString readByteString() {
        return buffer.readByteString();
    }
}
