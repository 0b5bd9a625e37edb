package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.money91.R;

import java.io.File;
import java.util.Timer;

import m1.ProgressTask;

/**
 * Index 0 runs the action button, index 1 closes the screen, and any other value toggles play or
 * pause, or starts playback.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final AudioMsgActivity activity;

    public ActionClickListener(AudioMsgActivity audioMsgActivity, int i2) {
        this.index = i2;
        this.activity = audioMsgActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioMsgActivity audioMsgActivity = this.activity;
        switch (this.index) {
            case 0:
                int i3 = AudioMsgActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(audioMsgActivity, "this$0");
                audioMsgActivity.onActionClicked();
                return;
            case 1:
                int i4 = AudioMsgActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(audioMsgActivity, "this$0");
                audioMsgActivity.finish();
                return;
            default:
                int i5 = AudioMsgActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(audioMsgActivity, "this$0");
                MediaPlayer mediaPlayer = audioMsgActivity.mediaPlayer;
                // An existing player is only toggled. The paused flag and the icon must stay in
                // step with the player's real state.
                if (mediaPlayer != null) {
                    if (audioMsgActivity.paused) {
                        mediaPlayer.start();
                        ImageView playPauseButton = audioMsgActivity.mediaActionIcon;
                        if (playPauseButton != null) {
                            playPauseButton.setImageDrawable(audioMsgActivity.getResources().getDrawable(R.drawable.ic_pause_inverted));
                        }
                        audioMsgActivity.paused = false;
                    } else {
                        // paused is set before pause() so that CompletionDispatcher case 0 sees
                        // the paused state.
                        audioMsgActivity.paused = true;
                        mediaPlayer.pause();
                        ImageView playPauseButton = audioMsgActivity.mediaActionIcon;
                        if (playPauseButton != null) {
                            playPauseButton.setImageDrawable(audioMsgActivity.getResources().getDrawable(R.drawable.ic_play_inverted));
                        }
                    }
                    return;
                }
                // With no player yet, playback starts from the file only if it exists. Otherwise
                // the click does nothing.
                File file = audioMsgActivity.audioFile;
                if (file != null && file.exists()) {
                    MediaPlayer created = MediaPlayer.create(audioMsgActivity, Uri.fromFile(audioMsgActivity.audioFile));
                    audioMsgActivity.mediaPlayer = created;
                    // MediaPlayer.create returns null when the file cannot be opened. Each later
                    // step checks for null, yet the icon and the timer are still set up.
                    if (created != null) {
                        created.start();
                    }
                    MediaPlayer mediaPlayer2 = audioMsgActivity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.getDuration();
                    }
                    ImageView playPauseButton = audioMsgActivity.mediaActionIcon;
                    if (playPauseButton != null) {
                        playPauseButton.setImageDrawable(audioMsgActivity.getResources().getDrawable(R.drawable.ic_pause_inverted));
                    }
                    MediaPlayer mediaPlayer3 = audioMsgActivity.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.setOnCompletionListener(new CompletionDispatcher(audioMsgActivity, 0));
                    }
                    // A new Timer is made on every fresh start. AudioProgressTask cancels it once
                    // mediaPlayer is null again.
                    Timer timer = new Timer();
                    audioMsgActivity.timer = timer;
                    // The progress task ticks every 80 ms, with the first tick after 80 ms.
                    timer.schedule(new ProgressTask(audioMsgActivity, 3), 80L, 80L);
                }
                return;
        }
    }
}
