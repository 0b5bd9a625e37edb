// Stand-in for an ExoPlayer internal (not served under this name): the player's component
// listener, which hears the audio renderer's events and when the audio is about to become noisy
// (headphones unplugged).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public interface n0_2 extends AudioRendererEventListener {
    void onAudioBecomingNoisy();
}
