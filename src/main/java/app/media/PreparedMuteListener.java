/*
 * Runs when a MediaPlayer for CreateAudioWithVideoFragment has prepared. For muted playback it
 * silences the player, stores the clip length on the fragment and starts a NewsCountdownTimer. For
 * unmuted playback it does nothing.
 */
package app.media;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

public final class PreparedMuteListener implements MediaPlayer.OnPreparedListener {
    public final boolean mute;
    public final CreateAudioWithVideoFragment owner;

    public PreparedMuteListener(boolean z, CreateAudioWithVideoFragment createAudioWithVideoFragment) {
        this.mute = z;
        this.owner = createAudioWithVideoFragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = CreateAudioWithVideoFragment.INITIAL_INDEX;
        CreateAudioWithVideoFragment createAudioWithVideoFragment = this.owner;
        Intrinsics.checkNotNullParameter(createAudioWithVideoFragment, "this$0");
        boolean z = this.mute;
        if (z) {
            // Zero volume on both the left and right channels silences output while the player
            // keeps running.
            mediaPlayer.setVolume(0.0f, 0.0f);
            // getDuration is in milliseconds, and timeoutSeconds stores that value unchanged. It
            // is -1 when no duration is known, and -1 fails the check below.
            int duration = mediaPlayer.getDuration();
            createAudioWithVideoFragment.timeoutSeconds = duration;
            if (duration > 0 && z) {
                // The timer is one second shorter than the clip, in mode 1. For example, a 15000
                // ms clip gives a 14000 ms timer.
                long j = duration - 1000;
                try {
                    NewsCountdownTimer newsCountdownTimer = new NewsCountdownTimer(createAudioWithVideoFragment, j, 1);
                    createAudioWithVideoFragment.recordingTimer = newsCountdownTimer;
                    newsCountdownTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
