/*
 * Pauses the holder's top-earners pager auto-scroll while the finger moves and restarts it when
 * the finger lifts, and never consumes the touch event.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.MotionEvent;
import android.view.View;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    public final DashboardCardHolder host;
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Dragging pauses auto-scroll and lifting restarts it. Returning false leaves the touch
        // to the pager.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                host.topEarnersPager.stopAutoScroll();
                return false;
            case MotionEvent.ACTION_UP:
                host.topEarnersPager.startAutoScroll();
                return false;
            // Other actions, including DOWN and CANCEL, leave auto-scroll as it is, so a cancelled
            // drag does not restart it here.
            default:
                return false;
        }
    }

    public AutoScrollTouchListener(DashboardCardHolder host) {
        this.host = host;
    }
}
