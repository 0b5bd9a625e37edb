// Stand-in for an ExoPlayer internal (not public under this form in the served 2.14.2): the audio
// renderer's listener as its event dispatcher tells it of an input format change: reset() first,
// then bindTabs() with the new format and the decoder reuse decision.
package tabs;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface BidTabListener {

    void reset();

    void bindTabs(Format format, DecoderReuseEvaluation evaluation);
}
