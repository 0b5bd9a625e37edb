/*
 * Handler that polls video playback every 10 ms while the video plays and pushes the position into
 * a trimmer view. Mode 0 reads a VideoTrimFragment's videoView and, when trimState is nonzero,
 * passes the current position with each holder's view to VideoTrimFragment.updateHolder; mode 1
 * calls K4LVideoTrimmer.updateProgress(true). Each handled message posts the next one only while
 * playback continues, so the loop ends when the video stops or the view is collected.
 */
package app.ui.thread;

import android.os.Handler;
import android.os.Message;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimFragment;
import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimmerView;
import org.jalnefen.inputmethod.payboard.videotrimmer.K4LVideoTrimmer;

public final class TrimProgressHandler extends Handler {

    // 0 for a VideoTrimmerView, 1 for a K4LVideoTrimmer
    public final int mode;

    /**
     * Weak so that pending delayed messages do not keep the view alive; a cleared reference ends
     * the loop at the next message.
     */
    public final WeakReference viewRef;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper; the view must also
     * be a VideoTrimFragment, because handleMessage casts it to one.
     */
    public TrimProgressHandler(final VideoTrimmerView view) {
        super();
        this.mode = 0;
        this.viewRef = new WeakReference(view);
    }

    public TrimProgressHandler(final K4LVideoTrimmer trimmer) {
        super();
        this.mode = 1;
        this.viewRef = new WeakReference(trimmer);
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (mode) {
            case 0: {
                final Object target = this.viewRef.get();
                if ((VideoTrimFragment) target == null) {
                    return;
                } else {
                    VideoView videoView = ((VideoTrimFragment) target).videoView;
                    if (videoView == null) {
                        return;
                    } else {
                        int state = ((VideoTrimFragment) target).trimState;
                        videoView = ((VideoTrimFragment) target).videoView;
                        if (state != 0) {
                            int pos = videoView.getCurrentPosition();
                            Iterator iterator = ((Collection<?>) ((VideoTrimFragment) target).holders).iterator();

                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                TrimViewHolder holder = (TrimViewHolder) next;
                                VideoTrimFragment.updateHolder(holder.view, pos);
                            }
                        }

                        // Posting what 0 again after 10 ms keeps the loop going; once playback
                        // stops nothing is posted and polling ends until another message arrives.
                        if (videoView.isPlaying()) {
                            sendEmptyMessageDelayed(0, 10L);
                        }
                    }
                }
                return;
            }
            default: {
                K4LVideoTrimmer trimmer = (K4LVideoTrimmer) this.viewRef.get();
                if (trimmer != null && trimmer.videoView != null) {
                    trimmer.updateProgress(true);
                    if (trimmer.videoView.isPlaying()) {
                        sendEmptyMessageDelayed(0, 10L);
                    }
                }
                return;
            }
        }
    }

}
