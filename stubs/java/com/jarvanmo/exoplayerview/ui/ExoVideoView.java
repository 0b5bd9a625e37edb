// Stand-in for com.jarvanmo.exoplayerview.ui.ExoVideoView (jarvanmo ExoPlayerView, not on Maven
// Central): a video view built on the real ExoPlayer (SimpleExoPlayer + PlayerView) with the
// library's back button and portrait/fullscreen toggle, reported to the listeners the app sets.
// It is a PlayerView, so a layout's player view serves both the PlayerView and the ExoVideoView callers.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends PlayerView {
    /** Orientation values passed to {@link OrientationListener}. */
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;

    /** Told when the back button of the player is pressed. */
    public interface BackListener {
        void onBackRequested(boolean isPortrait);
    }

    /** Told when the player switches between portrait and fullscreen (landscape). */
    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }

    private SimpleExoPlayer player;
    private SimpleMediaSource mediaSource;
    private boolean portrait = true;
    private BackListener backListener;
    private OrientationListener orientationListener;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setBackground(null);
        back.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onBackRequested(portrait);
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        ImageButton fullscreen = new ImageButton(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreen.setBackground(null);
        fullscreen.setOnClickListener(v -> {
            setPortrait(!portrait);
            if (orientationListener != null) {
                orientationListener.onOrientationChange(portrait ? ORIENTATION_PORTRAIT : ORIENTATION_LANDSCAPE);
            }
        });
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private SimpleExoPlayer ensurePlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            setPlayer(player);
        }
        return player;
    }

    /** Starts playing {@code source} from its beginning. */
    public void play(SimpleMediaSource source) {
        this.mediaSource = source;
        SimpleExoPlayer exoPlayer = ensurePlayer();
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(source.getUrl())));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        } else if (mediaSource != null) {
            play(mediaSource);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            setPlayer(null);
            player.release();
            player = null;
        }
    }

    /** The player set on this view, else its own, created on first use. */
    @Override
    public Player getPlayer() {
        Player current = super.getPlayer();
        return current != null ? current : ensurePlayer();
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
