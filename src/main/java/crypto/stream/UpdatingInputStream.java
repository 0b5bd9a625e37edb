/*
 * Wraps another stream and, on each read, feeds the bytes just read into a BouncyCastle Digest
 * when mode is 0, or into a Mac otherwise. This builds a hash or MAC while the data is consumed.
 * The caller must pass a target that matches the mode, or the cast fails with ClassCastException
 * on the first read that forwards bytes.
 */
package crypto.stream;

import java.io.FilterInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;

/** Input stream that passes every byte read through it to the update methods of its target */
public final class UpdatingInputStream extends FilterInputStream {

    // 0 => target is an n, any other value => target is an r_2
    public final Object target;
    public final int mode;

    public UpdatingInputStream(final FilterInputStream filter, final Object target, final int mode) {
        super(filter);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int read() throws IOException {
        switch (mode) {
            case 0: {
                final int value = in.read();
                // End of stream returns -1, which is passed back without touching the target.
                if (value >= 0) {
                    ((Digest) target).update((byte) value);
                }
                return value;
            }
            default: {
                final int value = in.read();
                if (value >= 0)
                    ((Mac) target).update((byte) value);
                return value;
            }
        }
    }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws IOException {
        switch (mode) {
            case 0: {
                final int count = in.read(buf, off, len);
                // Only a positive count is forwarded here, so -1 at end of stream never reaches
                // the target.
                if (count > 0) {
                    ((Digest) target).update(buf, off, count);
                }
                return count;
            }
            default: {
                final int count = in.read(buf, off, len);
                if (count >= 0)
                    ((Mac) target).update(buf, off, count);
                return count;
            }
        }
    }
}
