/*
 * A sample held in a shared ByteBuffer at an int offset with a long size, so only the size needs
 * CastUtils.l2i. writeTo sets the shared buffer's position to the offset, slices, limits the slice
 * to size and writes it, leaving the shared position changed.
 */
package app.media.mp4;

import media.mp4.track.TrackSample;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import com.googlecode.mp4parser.util.CastUtils;

public final class SlicedMp4Sample implements TrackSample {
    public final ByteBuffer data;
    public final int offset;
    public final long size;

    public SlicedMp4Sample(long size, ByteBuffer data, int offset) {
        this.size = size;
        this.data = data;
        this.offset = offset;
    }

    @Override
    public final void writeTo(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write((ByteBuffer) ((Buffer) ((ByteBuffer) ((Buffer) this.data).position(this.offset)).slice()).limit(CastUtils.l2i(this.size)));
    }

    @Override
    public final long getSize() {
        return this.size;
    }
}
