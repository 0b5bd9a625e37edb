package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.google.android.exoplayer2.Player;

/**
 * Follows the question video's player on a Q&A screen: its playback state (Player.STATE_*) is
 * kept in the fragment's playbackState, which the answer player reads to decide whether the video
 * must be paused or resumed around an audio answer.
 */
public final class AudioPlayerListener implements Player.Listener {
    public final QnADetailFragmentNew fragment;

    public AudioPlayerListener(QnADetailFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        fragment.playbackState = state;
    }
}
