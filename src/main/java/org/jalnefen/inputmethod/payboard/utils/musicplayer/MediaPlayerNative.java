package org.jalnefen.inputmethod.payboard.utils.musicplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrevik.common.models.MusicSelectionDTO;

import java.io.IOException;
import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.TaskRunnable;

/**
 * The music player of the mini-app web view's bottom sheet: plays the chosen songs (the files of
 * MusicSelectionDTO.path) one after another with a MediaPlayer, with the elapsed and total time and
 * a seek bar kept up to date every 100 ms by TaskRunnable kind 3. When a song ends,
 * CompletionDispatcher's default kind plays the next one (the last one wraps to the first).
 * The host sets mediaPlayer, the views and the playlist before the first play.
 */
public class MediaPlayerNative {
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Refreshes the time views and the seek bar, then reposts itself. */
    public final TaskRunnable progressRunnable = new TaskRunnable(this, 3);
    public TextView durationView;
    public TextView currentTimeView;
    public SeekBar seekBar;
    public ArrayList<MusicSelectionDTO> playlist = new ArrayList<>();
    public int currentIndex;

    /** Plays the song at index of the playlist from its start and restarts the progress updates. */
    public void play(int index) {
        if (mediaPlayer == null || index < 0 || index >= playlist.size()) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playlist.get(index).getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        handler.post(progressRunnable);
    }
}
