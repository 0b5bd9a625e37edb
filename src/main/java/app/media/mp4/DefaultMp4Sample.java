/*
 * A sample that lies inside a shared ByteBuffer at a long offset with a long size. writeTo moves
 * the shared buffer's position to the offset, slices from there, limits the slice to size and
 * writes it to the channel. CastUtils.l2i converts both longs to int for the buffer calls, and the
 * shared buffer's position stays at the offset afterwards.
 */
package app.media.mp4;

import media.mp4.track.TrackSample;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import com.googlecode.mp4parser.util.CastUtils;

public final class DefaultMp4Sample implements TrackSample {
    public final ByteBuffer data;
    public final long offset;
    public final long size;

    public DefaultMp4Sample(long size, ByteBuffer data, long offset) {
        this.size = size;
        this.data = data;
        this.offset = offset;
    }

    @Override
    public final void writeTo(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write((ByteBuffer) ((Buffer) ((ByteBuffer) ((Buffer) this.data).position(CastUtils.l2i(this.offset))).slice()).limit(CastUtils.l2i(this.size)));
    }

    @Override
    public final String toString() {
        // Only the size is reported.
        return new StringBuilder("DefaultMp4Sample(size:").append(this.size).append("").toString();
    }

    @Override
    public final long getSize() {
        return this.size;
    }
}
