package codec;

/**
 * This interface defines a generic <i>fill/drain</i> mechanism for
 * filling a buffer with specific values,
 * and reading back any such values from a buffer.
 */
public interface BufferCodec {

    /**
     * Fill a buffer with values from this object.
     */
    void fillBuffer(long[] buffer);

    /**
     * Read back values from the given buffer into this object.
     */
    void drainBuffer(long[] buffer);

}
