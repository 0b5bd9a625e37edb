package animations;

import android.animation.AnimatorListenerAdapter;

import com.fentaro.stickermaker.ClickHandler;

/**
 * The listener of the slide that moves the picker's image down by the height of Pix's controls
 * (com.fentaro.stickermaker.ClickHandler's default kind); it keeps the click handler and that height.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final ClickHandler handler;
    public final int height;

    public AnimationListener(ClickHandler handler, int height) {
        this.handler = handler;
        this.height = height;
    }
}
