/*
 * Serves as one MediaPlayer completion listener for several screens. The index given at
 * construction chooses the screen type the stored object is cast to and how that screen reacts
 * when playback ends. Most cases switch the screen's play control back to a play or restart icon,
 * and some also reset a saved playback position and mark playback paused. Case 7 seeks a trimmed
 * video back to its start position, and the default case moves a MediaPlayerNative playlist to its
 * next track. Pairing an index with an object of the wrong type throws ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.money91.R;

import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.MultiLayoutBinding3;
import app.ui.binding.VideoVerticalChildBinding;
import app.ui.binding.PlayerLayoutBinding;
import app.ui.binding.FeedItemBinding;
import app.feed.detail.FeedCardFragment;
import app.lockscreen.FeedDetailFragment;
import app.media.CreateAudioWithVideoFragment;
import app.media.LocalNewsChildFragment;
import app.media.StatusFragment;

import org.jalnefen.inputmethod.payboard.ui.dashboard.AudioPlayDialogFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    /**
     * Selects the branch in onCompletion, so the value must match the runtime type of data.
     */
    public final int index;
    public final Object data;

    public CompletionDispatcher(Object obj, int i2) {
        this.index = i2;
        this.data = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.data;
        switch (this.index) {
            case 0: {
                AudioMsgActivity audioMsgActivity = (AudioMsgActivity) obj;
                Intrinsics.checkNotNullParameter(audioMsgActivity, "this$0");
                // A completion that arrives while the user has paused is ignored. Otherwise the
                // player is released and nulled, so the next AudioProgressTask tick finds no
                // player and stops the timer, and the button shows the restart icon.
                if (!audioMsgActivity.paused) {
                    MediaPlayer player = audioMsgActivity.mediaPlayer;
                    if (player != null) {
                        player.release();
                    }
                    audioMsgActivity.mediaPlayer = null;
                    ImageView playPauseButton = audioMsgActivity.mediaActionIcon;
                    if (playPauseButton != null) {
                        playPauseButton.setImageDrawable(audioMsgActivity.getResources().getDrawable(R.drawable.ic_restart_inverted));
                    }
                }
                return;
            }
            case 1: {
                AudioPlayDialogFragment fragment = (AudioPlayDialogFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Skips the icon change once the fragment is detached. An attached fragment whose
                // binding was never set throws instead.
                if (fragment.getActivity() != null) {
                    MultiLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconView.setImageResource(R.drawable.qa_play);
                }
                return;
            }
            case 2: {
                FeedDetailFragment fragment = (FeedDetailFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // After playback ends on its own, the position is reset to 0 and the paused flag
                // is set, so the next play starts from the beginning. If the user had already
                // paused, nothing changes.
                if (!fragment.wasPausedByUser) {
                    fragment.playbackPosition = 0L;
                    fragment.wasPausedByUser = true;
                    VideoVerticalChildBinding binding = fragment.binding;
                    if (binding != null) {
                        ImageView playIcon = binding.ivPlayAudio;
                        if (playIcon != null) {
                            playIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_play));
                        }
                    }
                }
                return;
            }
            case 3: {
                StatusFragment fragment = (StatusFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same as case 1, but the play icon is set on the binding's ivLike view.
                if (fragment.getActivity() != null) {
                    FeedItemBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding.ivLike).setImageResource(R.drawable.ic_play);
                }
                return;
            }
            case 4: {
                CreateAudioWithVideoFragment fragment = (CreateAudioWithVideoFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No attachment check is made here, and the icon is set through ViewUtils.setIcon
                // with the fragment's current activity.
                MultiLayoutBinding3 binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivPlay = (ImageView) binding.overlayView;
                Intrinsics.checkNotNullExpressionValue(ivPlay, "binding.ivPlay");
                ViewUtils.setIcon(ivPlay, R.drawable.play_icon, fragment.getActivity());
                return;
            }
            case 5: {
                LocalNewsChildFragment fragment = (LocalNewsChildFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Mirrors case 2: unless the user already paused, positionMs is reset to 0 and
                // paused is set, and the play icon is shown if the binding still exists.
                if (!fragment.paused) {
                    fragment.positionMs = 0L;
                    fragment.paused = true;
                    PlayerLayoutBinding binding = fragment.binding;
                    if (binding != null) {
                        ImageView playIcon = binding.ivPlay;
                        if (playIcon != null) {
                            playIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_play));
                        }
                    }
                }
                return;
            }
            case 6: {
                FeedCardFragment fragment = (FeedCardFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Mirrors case 2, with audioPaused as the flag.
                if (!fragment.audioPaused) {
                    fragment.playbackPosition = 0L;
                    fragment.audioPaused = true;
                    VideoVerticalChildBinding binding = fragment.binding;
                    if (binding != null) {
                        ImageView playIcon = binding.ivPlayAudio;
                        if (playIcon != null) {
                            playIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_play));
                        }
                    }
                }
                return;
            }
            case 7: {
                VideoTrimFragment fragment = (VideoTrimFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Seeks the trim preview back to startPosition so the selected segment is shown
                // from its start again.
                fragment.videoView.seekTo(fragment.startPosition);
                return;
            }
            default: {
                // Advance to the next track, wrapping around to the first one
                MediaPlayerNative mediaPlayerNative = (MediaPlayerNative) obj;
                // With a playlist of 3, index 0 goes to 1 and index 1 goes to 2, while index 2
                // wraps around to 0. playSong() is called before currentIndex changes.
                if (mediaPlayerNative.currentIndex < mediaPlayerNative.playlist.size() - 1) {
                    mediaPlayerNative.playSong(mediaPlayerNative.currentIndex + 1);
                    mediaPlayerNative.currentIndex++;
                } else {
                    mediaPlayerNative.playSong(0);
                    mediaPlayerNative.currentIndex = 0;
                }
                return;
            }
        }
    }
}
