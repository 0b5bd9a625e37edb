package app.io.tee;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that forwards every call to both wrapped streams, first then second.
 */
public final class TeeOutputStream extends OutputStream {
    /**
     * Forwarding order is fixed: every call reaches first before second, and an exception from
     * first stops second from seeing that call.
     */
    public final OutputStream first;
    public final OutputStream second;

    // The second stream is okio's Buffer.outputStream() (an anonymous class of the served okio).
    public TeeOutputStream(FilterOutputStream first, OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() throws IOException {
        // If first.close() throws, second is never closed.
        this.first.close();
        this.second.close();
    }

    @Override
    public final void flush() throws IOException {
        this.first.flush();
        this.second.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        // Only the low eight bits of i are written, per the OutputStream contract.
        this.first.write(i);
        this.second.write(i);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.first.write(b);
        this.second.write(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        this.first.write(b, off, len);
        this.second.write(b, off, len);
    }
}
