// Stand-in for ExoPlayer's private program-map-table reader: it reads one program's table for its
// PID, counts it as read and, outside mode 2, drops its reader from the extractor.
package ts;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public class PmtReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int pid;

    public PmtReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Table id 2 is a program map table.
        if (data.bytesLeft() == 0 || data.readUnsignedByte() != 2) {
            return;
        }
        extractor.remainingPmts--;
        if (extractor.mode != 2) {
            extractor.tsPayloadReaders.remove(pid);
        }
    }
}
