/*
 * Wraps a VideoTrimmerView cast to VideoTrimFragment; TrimProgressHandler passes each holder's
 * view to updateHolder.
 */
package app.ui.thread;

import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;
import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimmerView;

public final class TrimViewHolder {

    public final VideoTrimFragment view;

    public TrimViewHolder(final VideoTrimmerView view) {
        super();
        this.view = (VideoTrimFragment) view;
    }

}
