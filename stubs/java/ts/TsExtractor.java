// Stand-in for the state of ExoPlayer's TS extractor that its table readers share (private in the
// served ExoPlayer): the payload readers by PID, the program tables still to read and the mode.
package ts;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public class TsExtractor {
    public final SparseArray<TsPayloadReader> tsPayloadReaders = new SparseArray<>();
    public int remainingPmts;
    public int mode;
}
