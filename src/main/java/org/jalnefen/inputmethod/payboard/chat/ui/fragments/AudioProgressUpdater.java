/*
 * Keeps the audio row of the chat list in step with the fragment's MediaPlayer while a clip plays.
 * Each run reads the player's duration and position and turns them into a percentage. It then
 * finds the row at the adapter's currentAudioPosition through the fragment's layout manager and
 * writes the elapsed time and the percentage into that row's duration text and seek bar. Finally
 * it posts itself again on the fragment's handler 100 ms later. The player, layout manager,
 * adapter and handler all belong to the fragment and are read again on every run.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AudioProgressUpdater implements Runnable {
    public final ChatFragment fragment;

    public AudioProgressUpdater(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment fragment = this.fragment;
        try {
            MediaPlayer mediaPlayer = fragment.mediaPlayer;
            ProgressBar otherSeekBar = null;
            Long duration;
            if (mediaPlayer != null) {
                duration = (long) mediaPlayer.getDuration();
            } else {
                duration = null;
            }
            // A null player makes checkNotNull throw. The catch at the end swallows the exception
            // and skips the repost, so the update loop stops once the fragment has no player.
            Intrinsics.checkNotNull(duration);
            long durationMs = duration;
            MediaPlayer mediaPlayer2 = fragment.mediaPlayer;
            Long currentPosition;
            if (mediaPlayer2 != null) {
                currentPosition = (long) mediaPlayer2.getCurrentPosition();
            } else {
                currentPosition = null;
            }
            Intrinsics.checkNotNull(currentPosition);
            // Worked example for the percentage below: a position of 45,300 ms in a 120,900 ms
            // clip truncates to 45 s of 120 s, which gives 45 / 120 × 100 = 37.5 and a progress of
            // 37.
            long currentMs = currentPosition;
            // Progress in percent, computed from whole seconds
            int progress = Double.valueOf((double) (long) (int) (currentMs / 1000L) / (long) (int) (durationMs / 1000L)
                    * 100.0).intValue();
            LinearLayoutManager linearLayoutForChat = fragment.layoutManager;
            if (linearLayoutForChat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManageForChat");
                throw null;
            }
            ChatMessageAdapter chatMessageAdapter = fragment.messageAdapter;
            Integer num;
            if (chatMessageAdapter != null) {
                num = chatMessageAdapter.currentAudioPosition;
            } else {
                num = null;
            }
            Intrinsics.checkNotNull(num);
            // findViewByPosition returns null when that row is not laid out, for example when it
            // is scrolled off screen. The view updates are then skipped but the repost still
            // happens, so the row is refreshed again once it comes back.
            View findViewByPosition = linearLayoutForChat.findViewByPosition(num);
            if (findViewByPosition != null) {
                // A row may hold the sent-side or the received-side views. Each of the four
                // lookups is type-checked and applied only when it finds a view of the expected
                // kind, and both sides get the same elapsed time and percentage.
                View myDurationView = findViewByPosition.findViewById(R.id.media_chatme_audio_duration);
                TextView textView;
                if (myDurationView instanceof TextView) {
                    textView = (TextView) myDurationView;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText(AppActionUtils.formatDuration(currentMs));
                }

                View mySeekBarView = findViewByPosition.findViewById(R.id.audioSeekBarMe);
                ProgressBar seekBar;
                if (mySeekBarView instanceof SeekBar) {
                    seekBar = (SeekBar) mySeekBarView;
                } else {
                    seekBar = null;
                }
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                }

                View otherDurationView = findViewByPosition.findViewById(R.id.media_chatother_audio_duration);
                TextView otherDurationText;
                if (otherDurationView instanceof TextView) {
                    otherDurationText = (TextView) otherDurationView;
                } else {
                    otherDurationText = null;
                }
                if (otherDurationText != null) {
                    otherDurationText.setText(AppActionUtils.formatDuration(currentMs));
                }

                View otherSeekBarView = findViewByPosition.findViewById(R.id.audioSeekBarOther);
                if (otherSeekBarView instanceof SeekBar) {
                    otherSeekBar = (SeekBar) otherSeekBarView;
                }
                if (otherSeekBar != null) {
                    otherSeekBar.setProgress(progress);
                }
            }

            // Reposting this same instance at the end of a successful run keeps the 100 ms loop
            // going; a null handler ends the loop.
            Handler handler = fragment.handler;
            if (handler != null) {
                handler.postDelayed(this, 100L);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
