package camera;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

/**
 * The media picker screen handed to the task that moves its fast-scroll handle after the gallery
 * list scrolled (stepcount TaskRunnable kind 1).
 */
public final class PixHolder {
    public final Pix pix;

    public PixHolder(Pix pix) {
        this.pix = pix;
    }
}
