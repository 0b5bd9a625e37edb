package com.google.android.exoplayer2;

/**
 * Hears when the audio is about to become noisy (headphones unplugged).
 */
public interface n0_2 {
    void onAudioBecomingNoisy();
}
