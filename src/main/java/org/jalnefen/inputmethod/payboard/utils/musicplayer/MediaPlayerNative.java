package org.jalnefen.inputmethod.payboard.utils.musicplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrevik.common.models.MusicSelectionDTO;
import com.money91.R;

import java.io.IOException;
import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.TaskRunnable;
import retrofit2.b_2;

/**
 * The music player of the mini-app web view's bottom sheet (music_player_bottom_sheet, set up by
 * WebViewFragmentTask kind 6): plays the chosen songs (the files of MusicSelectionDTO.path) one
 * after another with a MediaPlayer, with the elapsed and total time and a seek bar kept up to date
 * every 100 ms by TaskRunnable kind 3. When a song ends, CompletionDispatcher's default kind plays
 * the next one (the last one wraps to the first). The songs come back from MusicPlayList to the
 * web-view fragment, which hands them to {@link #setPlaylist}.
 */
public class MediaPlayerNative {
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Refreshes the time views and the seek bar, then reposts itself. */
    public final TaskRunnable progressRunnable = new TaskRunnable(this, 3);
    /** The time formatter of the sheet. */
    public b_2 updateHandler;
    public RelativeLayout rlPlayLayout;
    /** Shown until songs are chosen; holds btnAudioSelection. */
    public RelativeLayout rlNoAudio;
    public ImageView ivClose;
    public ImageView ivPrevious;
    /** Play or pause; shows the next action. */
    public ImageView ivPlay;
    public ImageView ivNext;
    public ImageView ivShowPlaylist;
    public SeekBar seekbarAudio;
    public TextView tvEndTime;
    public TextView tvStartTime;
    public TextView txtSongsName;
    public Button btnAudioSelection;
    public ArrayList<MusicSelectionDTO> playlist = new ArrayList<>();
    public int currentIndex;

    /** Plays the song at index of the playlist from its start and restarts the progress updates. */
    public void playSong(int index) {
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
        if (txtSongsName != null) {
            txtSongsName.setText(playlist.get(index).getName());
        }
        if (ivPlay != null) {
            ivPlay.setImageResource(R.drawable.music_pause);
        }
        handler.post(progressRunnable);
    }

    /** The songs chosen on MusicPlayList: the play layout replaces the hint and the first song plays. */
    public void setPlaylist(ArrayList<MusicSelectionDTO> songs) {
        playlist = songs != null ? songs : new ArrayList<>();
        currentIndex = 0;
        boolean hasSongs = !playlist.isEmpty();
        rlPlayLayout.setVisibility(hasSongs ? View.VISIBLE : View.GONE);
        rlNoAudio.setVisibility(hasSongs ? View.GONE : View.VISIBLE);
        playSong(0);
    }

    /** The close control: stops and frees the player and takes the sheet off the screen. */
    public static void handleControlClick(MediaPlayerNative player) {
        player.handler.removeCallbacks(player.progressRunnable);
        if (player.mediaPlayer != null) {
            player.mediaPlayer.release();
            player.mediaPlayer = null;
        }
        View sheet = (View) player.rlPlayLayout.getParent();
        if (sheet != null && sheet.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
    }
}
