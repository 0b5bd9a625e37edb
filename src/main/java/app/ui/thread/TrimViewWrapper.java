/*
 * Holds a VideoTrimmerView cast to VideoTrimFragment; the cast throws ClassCastException when the
 * view is not one.
 */
package app.ui.thread;

import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;
import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimmerView;

public final class TrimViewWrapper {

    public final VideoTrimFragment view;

    public TrimViewWrapper(final VideoTrimmerView view) {
        super();
        this.view = (VideoTrimFragment) view;
    }
}
