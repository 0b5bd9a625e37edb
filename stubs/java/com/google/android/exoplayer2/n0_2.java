// Stand-in for an ExoPlayer internal (not served under this name): the listener a renderer's
// event dispatcher tells of its decoders; ExoPlayer's audio renderer listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public interface n0_2 extends AudioRendererEventListener {
}
