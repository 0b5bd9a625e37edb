// Stand-in for ExoPlayer's parsable byte array under an invented name (the served one is final and
// names its calls otherwise): bytes read from position up to limit.
package media;

public final class ByteScanner {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }

    /** Makes room for size bytes and reads from the start. */
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        wrap(size, data);
    }

    /** Reads the first size bytes of bytes from the start. */
    public void wrap(int size, byte[] bytes) {
        data = bytes;
        limit = size;
        position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
