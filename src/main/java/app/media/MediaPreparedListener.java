/*
 * Handles the MediaPlayer prepared callback for a LocalNewsChildFragment's audio post. Each branch
 * reveals the audio layout and play button, hides the loading spinner, resets the seek bar to a 0
 * to 100 range and starts the fragment's progress timer. The two branches differ in whether
 * playback starts. Code 0 shows the pause icon, then holds the audio with the play icon and paused
 * set when the fragment sits in a DashBoardActivity under a VerticalNewsFragment. Every other code
 * starts the fragment's player straight away. Like the click listener, it works only through
 * fields on the fragment.
 */
package app.media;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.money91.R;

import app.ui.binding.PlayerLayoutBinding;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;

/**
 * Code 0 is the variant that depends on the activity and parent; every other value takes the
 * default branch.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    /**
     * Must be non-null, since each branch checks it before touching anything else.
     */
    public final LocalNewsChildFragment fragment;

    public MediaPreparedListener(LocalNewsChildFragment localNewsChildFragment, int i) {
        this.type = i;
        this.fragment = localNewsChildFragment;
    }

    /**
     * The mediaPlayer argument is ignored; the player started is the fragment's audioPlayer field.
     * If that field is null, the controls still appear but nothing plays.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        View view;
        View progressBar;
        View progressBar2;
        ImageView imageView;
        View audioLayout;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        ProgressBar seekBar;
        ProgressBar seekBar2;
        ProgressBar seekBar3;
        ProgressBar seekBar4;
        switch (this.type) {
            case 0:
                int i = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                PlayerLayoutBinding playerLayoutBinding = this.fragment.binding;
                if (playerLayoutBinding == null) {
                    view = null;
                } else {
                    view = playerLayoutBinding.lnrAudio;
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                PlayerLayoutBinding playerLayoutBinding2 = this.fragment.binding;
                if (playerLayoutBinding2 == null) {
                    imageView4 = null;
                } else {
                    imageView4 = playerLayoutBinding2.ivPlay;
                }
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                // The pause icon goes on first; the branch that holds playback for a tap replaces
                // it with the play icon below.
                PlayerLayoutBinding playerLayoutBinding3 = this.fragment.binding;
                if (playerLayoutBinding3 != null && (imageView5 = playerLayoutBinding3.ivPlay) != null) {
                    imageView5.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_pause));
                }
                PlayerLayoutBinding playerLayoutBinding4 = this.fragment.binding;
                if (playerLayoutBinding4 == null) {
                    progressBar = null;
                } else {
                    progressBar = playerLayoutBinding4.imageProgressBar;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Inside the dashboard, and only under the vertical news parent, the audio is left
                // unstarted with the play icon and marked paused, so the user's first tap starts
                // it. Under any other parent, or outside the dashboard, it starts at once.
                if (this.fragment.getActivity() instanceof DashBoardActivity) {
                    if (this.fragment.getParentFragment() != null && (this.fragment.getParentFragment() instanceof VerticalNewsFragment)) {
                        PlayerLayoutBinding playerLayoutBinding5 = this.fragment.binding;
                        if (playerLayoutBinding5 == null) {
                            imageView2 = null;
                        } else {
                            imageView2 = playerLayoutBinding5.ivPlay;
                        }
                        if (imageView2 != null) {
                            imageView2.setVisibility(View.VISIBLE);
                        }
                        PlayerLayoutBinding playerLayoutBinding6 = this.fragment.binding;
                        if (playerLayoutBinding6 != null && (imageView3 = playerLayoutBinding6.ivPlay) != null) {
                            imageView3.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_play));
                        }
                        // With paused true, the click listener's next audio tap calls start
                        // instead of pause.
                        this.fragment.paused = true;
                    } else {
                        MediaPlayer mediaPlayer4 = this.fragment.audioPlayer;
                        if (mediaPlayer4 != null) {
                            mediaPlayer4.start();
                        }
                    }
                } else {
                    MediaPlayer mediaPlayer2 = this.fragment.audioPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.start();
                    }
                }
                PlayerLayoutBinding playerLayoutBinding7 = this.fragment.binding;
                if (playerLayoutBinding7 == null) {
                    seekBar = null;
                } else {
                    seekBar = playerLayoutBinding7.seekBar;
                }
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                PlayerLayoutBinding playerLayoutBinding8 = this.fragment.binding;
                if (playerLayoutBinding8 == null) {
                    seekBar2 = null;
                } else {
                    seekBar2 = playerLayoutBinding8.seekBar;
                }
                if (seekBar2 != null) {
                    // From here on the bar runs from 0 to 100, and the progress task writes its
                    // computed value into it on each tick.
                    seekBar2.setMax(100);
                }
                // The timer starts whether or not playback began above.
                this.fragment.startProgressTimer();
                return;
            // Same UI reset as code 0, but the icon is left as it is and the audio always starts
            // when the fragment has a player.
            default:
                int i8 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                PlayerLayoutBinding playerLayoutBinding9 = this.fragment.binding;
                if (playerLayoutBinding9 == null) {
                    audioLayout = null;
                } else {
                    audioLayout = playerLayoutBinding9.lnrAudio;
                }
                if (audioLayout != null) {
                    audioLayout.setVisibility(View.VISIBLE);
                }
                PlayerLayoutBinding playerLayoutBinding10 = this.fragment.binding;
                if (playerLayoutBinding10 == null) {
                    imageView = null;
                } else {
                    imageView = playerLayoutBinding10.ivPlay;
                }
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                PlayerLayoutBinding playerLayoutBinding11 = this.fragment.binding;
                if (playerLayoutBinding11 == null) {
                    progressBar2 = null;
                } else {
                    progressBar2 = playerLayoutBinding11.imageProgressBar;
                }
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                }
                MediaPlayer mediaPlayer3 = this.fragment.audioPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
                PlayerLayoutBinding playerLayoutBinding12 = this.fragment.binding;
                if (playerLayoutBinding12 == null) {
                    seekBar3 = null;
                } else {
                    seekBar3 = playerLayoutBinding12.seekBar;
                }
                if (seekBar3 != null) {
                    seekBar3.setProgress(0);
                }
                PlayerLayoutBinding playerLayoutBinding13 = this.fragment.binding;
                if (playerLayoutBinding13 == null) {
                    seekBar4 = null;
                } else {
                    seekBar4 = playerLayoutBinding13.seekBar;
                }
                if (seekBar4 != null) {
                    seekBar4.setMax(100);
                }
                this.fragment.startProgressTimer();
                return;
        }
    }
}
