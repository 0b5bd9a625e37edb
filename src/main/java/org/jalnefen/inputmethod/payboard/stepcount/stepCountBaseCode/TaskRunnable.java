/*
 * Runs one of several deferred actions chosen by an integer type, casting the payload to the class
 * that type expects. MessengerService posts type 0 to close its step gate; other types update a
 * scroller, a pager, a media player display, or a scratch card layout. A payload of the wrong
 * class makes run throw ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode;

import android.content.Context;

import com.elrevik.common.utils.UserPrefs;

import camera.PixHolder;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchCardLayout;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object payload;

    public void run() {
        switch (this.type) {
            case 0:
                UserPrefs mInstance = UserPrefs.getInstance();
                MessengerService service = (MessengerService) this.payload;
                Context context = service.context;
                // The step detector sets SAVE_STEPS false just before posting this task, so the
                // gate normally closes; it stays open only if the flag is true when this runs.
                if (!context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getBoolean("SAVE_STEPS", false)) {
                    service.stepsSinceSave = 0;
                    service.stepsReady = false;
                }
                break;
            case 1:
                Pix pix = ((PixHolder) this.payload).pix;
                int computeVerticalScrollOffset = pix.recyclerView.computeVerticalScrollOffset();
                float computeVerticalScrollRange = (float) pix.recyclerView.computeVerticalScrollRange();
                float viewHeight = pix.viewHeight;
                float scrollableRange = computeVerticalScrollRange - viewHeight;
                float scrollOffset = (float) computeVerticalScrollOffset;
                // When content is no taller than the view, the divisor becomes 1 to avoid zero or
                // a negative value. Example: range 2000, height 500 and offset 750 give 750 / 1500
                // × 500 = 250.
                if (!(scrollableRange > (float) 0)) {
                    scrollableRange = 1.0f;
                }
                pix.setScrollerPosition((scrollOffset / scrollableRange) * viewHeight);
                break;
            case 2:
                VerticalViewPager1 verticalViewPager1 = (VerticalViewPager1) this.payload;
                VerticalViewPager1.moveToNextItem(verticalViewPager1);
                verticalViewPager1.scheduleNextScroll();
                break;
            case 3:
                MediaPlayerNative mediaPlayerNative = (MediaPlayerNative) this.payload;
                long duration = mediaPlayerNative.mediaPlayer.getDuration();
                long currentPosition = mediaPlayerNative.mediaPlayer.getCurrentPosition();
                mediaPlayerNative.tvEndTime.setText("" + retrofit2.b_2.N(duration));
                mediaPlayerNative.tvStartTime.setText("" + retrofit2.b_2.N(currentPosition));
                mediaPlayerNative.seekbarAudio.setProgress(retrofit2.b_2.J(currentPosition, duration));
                // Reposts itself every 100 ms on the player's handler, so the times and seek bar
                // keep updating until this runnable is removed from that handler.
                mediaPlayerNative.handler.postDelayed(this, 100);
                break;
            default:
                // Any type other than 0 to 3 ends up here and adds the layout's scratch card view
                // to the layout.
                ScratchCardLayout scratchCardLayout = (ScratchCardLayout) this.payload;
                scratchCardLayout.addView(scratchCardLayout.scratchCardView);
        }
    }

    /**
     * The payload comes first and the type second.
     */
    public TaskRunnable(Object o, int n) {
        super();
        this.type = n;
        this.payload = o;
    }
}
