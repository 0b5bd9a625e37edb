/*
 * Handles taps on the play/pause icon of a chat audio message, with one instance bound to a row's
 * holder and its audio item. The adapter's currentAudioPosition records which row owns the player,
 * and adapter.audioPlayer reaches the ChatFragment that holds the MediaPlayer. A tap on the owning
 * row either pauses or resumes that player. A tap on any other row refreshes the previous owner,
 * takes ownership and starts playback of the new URL. Mode 0 drives oppAudioPlayIcon and any other
 * mode drives meAudioPlayIcon; the logic is otherwise the same.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import kotlin.text.StringsKt;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.money91.R;
import com.elrevik.common.models.chat.model.ChatAudio;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;

public final class AudioClickListener implements View.OnClickListener {
    /**
     * Selects which icon of the holder is updated: 0 for oppAudioPlayIcon, any other value for
     * meAudioPlayIcon.
     */
    public final int mode;
    public final ChatAdapter adapter;
    public final ChatMessageViewHolder holder;
    public final ChatAudio chatAudio;

    public AudioClickListener(ChatAdapter adapter, ChatMessageViewHolder holder, ChatAudio chatAudio, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.chatAudio = chatAudio;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatAdapter adapter = this.adapter;
                ChatMessageViewHolder holder = this.holder;
                ChatAudio chatAudio = this.chatAudio;
                // Both positions are read at click time, so the row is compared by where it sits
                // when tapped, not where it was when bound.
                int currentPosition = adapter.currentAudioPosition;
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                ChatFragmentActionListener chatFragmentActionListener = adapter.audioPlayer;
                ImageView imageView = holder.oppAudioPlayIcon;
                if (currentPosition == absoluteAdapterPosition) {
                    // Same row, with the player idle or the listener missing, means resume.
                    // Example: currentAudioPosition is 4 and this row is at 4 with the player
                    // paused, so the icon becomes pause and the fragment's MediaPlayer continues
                    // from where it stopped.
                    if (chatFragmentActionListener == null || !chatFragmentActionListener.isMediaPlaying()) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_pause_circle);
                        }
                        if (chatFragmentActionListener != null) {
                            ChatFragment chatFragment = chatFragmentActionListener.fragment;
                            // Resume needs the fragment to still hold a player; without one the
                            // icon shows pause but nothing plays.
                            if (chatFragment.mediaPlayer != null) {
                                // Replaces the fragment's handler with a new one tied to the
                                // looper of the thread running onClick, which is the main thread,
                                // then schedules stopRecordingTask 100 ms later.
                                chatFragment.handler = new Handler();
                                Handler handler = chatFragment.handler;
                                if (handler != null) {
                                    handler.postDelayed(chatFragment.stopRecordingTask, 100L);
                                }
                                MediaPlayer mediaPlayer = chatFragment.mediaPlayer;
                                if (mediaPlayer != null) {
                                    mediaPlayer.start();
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Same row while the player is playing: show the play icon and pause through
                    // ChatFragment.pauseAudio.
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_play_circle);
                    }
                    if (chatFragmentActionListener == null) {
                        return;
                    }
                    ChatFragment.pauseAudio(chatFragmentActionListener.fragment);
                    return;
                }
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_pause_circle);
                }
                // The previous owner row is refreshed before currentAudioPosition is overwritten;
                // in the other order this row would be re-bound instead of the row that was
                // playing.
                adapter.notifyItemChanged(adapter.currentAudioPosition);
                adapter.currentAudioPosition = holder.getAbsoluteAdapterPosition();
                String audioUrl = chatAudio.getAudioUrl();
                if (audioUrl == null || chatFragmentActionListener == null) {
                    return;
                }
                // Double-quote characters are stripped from the stored URL, so a value saved with
                // surrounding quote marks is passed without them. A null URL or missing listener
                // still leaves ownership moved to this row.
                chatFragmentActionListener.playAudio(StringsKt.replace(audioUrl, "\"", "", false));
                return;
            default:
                ChatAdapter adapter2 = this.adapter;
                ChatMessageViewHolder holder2 = this.holder;
                ChatAudio chatAudio2 = this.chatAudio;
                int currentPosition2 = adapter2.currentAudioPosition;
                int absoluteAdapterPosition2 = holder2.getAbsoluteAdapterPosition();
                ChatFragmentActionListener chatFragmentActionListener2 = adapter2.audioPlayer;
                ImageView mePlayIcon = holder2.meAudioPlayIcon;
                // The same three cases as mode 0, checked in a different order: a different row
                // starts new playback, a playing owner pauses, and an idle owner resumes.
                if (currentPosition2 != absoluteAdapterPosition2) {
                    if (mePlayIcon != null) {
                        mePlayIcon.setImageResource(R.drawable.ic_pause_circle);
                    }
                    adapter2.notifyItemChanged(adapter2.currentAudioPosition);
                    adapter2.currentAudioPosition = holder2.getAbsoluteAdapterPosition();
                    String audioUrl2 = chatAudio2.getAudioUrl();
                    if (audioUrl2 == null || chatFragmentActionListener2 == null) {
                        return;
                    }
                    chatFragmentActionListener2.playAudio(StringsKt.replace(audioUrl2, "\"", "", false));
                    return;
                } else if (chatFragmentActionListener2 != null && chatFragmentActionListener2.isMediaPlaying()) {
                    if (mePlayIcon != null) {
                        mePlayIcon.setImageResource(R.drawable.ic_play_circle);
                    }
                    if (chatFragmentActionListener2 == null) {
                        return;
                    }
                    ChatFragment.pauseAudio(chatFragmentActionListener2.fragment);
                    return;
                } else {
                    if (mePlayIcon != null) {
                        mePlayIcon.setImageResource(R.drawable.ic_pause_circle);
                    }
                    if (chatFragmentActionListener2 == null) {
                        return;
                    }
                    ChatFragment chatFragment2 = chatFragmentActionListener2.fragment;
                    if (chatFragment2.mediaPlayer == null) {
                        return;
                    }
                    chatFragment2.handler = new Handler();
                    Handler handler2 = chatFragment2.handler;
                    if (handler2 != null) {
                        handler2.postDelayed(chatFragment2.stopRecordingTask, 100L);
                    }
                    MediaPlayer mediaPlayer2 = chatFragment2.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.start();
                    }
                    return;
                }
        }
    }
}
