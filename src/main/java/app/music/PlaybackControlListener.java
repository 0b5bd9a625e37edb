/*
 * Dispatches the player's control buttons by action number: 0 toggles between play and pause and
 * swaps the button icon, 1 steps to the previous song, 2 steps to the next song, and any other
 * number passes the click to MediaPlayerNative.handleControlClick. Previous and next wrap around
 * at the ends of the playlist and keep currentIndex equal to the index passed to playSong.
 */
package app.music;

import android.media.MediaPlayer;
import android.view.View;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;

public final class PlaybackControlListener implements View.OnClickListener {
    public final int action;
    public final MediaPlayerNative player;

    public PlaybackControlListener(MediaPlayerNative player2, int i) {
        this.action = i;
        this.player = player2;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int i2 = this.action;
        MediaPlayerNative mediaPlayerNative = this.player;
        switch (i2) {
            case 0:
                if (mediaPlayerNative.mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer = mediaPlayerNative.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        // The icon shows what the next tap will do: the play icon after a pause,
                        // and the pause icon after a start.
                        i = R.drawable.music_play;
                    } else {
                        return;
                    }
                } else {
                    MediaPlayer mediaPlayer2 = mediaPlayerNative.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.start();
                        i = R.drawable.music_pause;
                    } else {
                        return;
                    }
                }
                mediaPlayerNative.ivPlay.setImageResource(i);
                return;
            case 1:
                int i4 = mediaPlayerNative.currentIndex;
                // At the first song it wraps to the last: with 5 songs, index 0 plays index 4 and
                // sets currentIndex to 4, while index 3 plays index 2.
                if (i4 > 0) {
                    int i5 = i4 - 1;
                    mediaPlayerNative.playSong(i5);
                    mediaPlayerNative.currentIndex--;
                    return;
                }
                mediaPlayerNative.playSong(mediaPlayerNative.playlist.size() - 1);
                mediaPlayerNative.currentIndex = mediaPlayerNative.playlist.size() - 1;
                return;
            case 2:
                // At the last song it wraps to the first: with 5 songs, index 4 plays index 0,
                // while index 2 plays index 3.
                if (mediaPlayerNative.currentIndex < mediaPlayerNative.playlist.size() - 1) {
                    mediaPlayerNative.playSong(mediaPlayerNative.currentIndex + 1);
                    mediaPlayerNative.currentIndex++;
                    return;
                }
                mediaPlayerNative.playSong(0);
                mediaPlayerNative.currentIndex = 0;
                return;
            default:
                MediaPlayerNative.handleControlClick(mediaPlayerNative);
                return;
        }
    }
}
