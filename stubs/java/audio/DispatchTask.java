// Stand-in for an ExoPlayer internal (not served under this name): runs on the event dispatcher's
// handler and tells its listener (app.payment.ComponentHolder kind 10) that the renderer was
// disabled, with the decoder counters.
package audio;

import app.payment.ComponentHolder;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.n0_2;

public final class DispatchTask implements Runnable {
    public final ComponentHolder dispatcher;
    public final DecoderCounters counters;
    public final int kind;

    public DispatchTask(ComponentHolder dispatcher, DecoderCounters counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((n0_2) dispatcher.second).onAudioDisabled(counters);
    }
}
