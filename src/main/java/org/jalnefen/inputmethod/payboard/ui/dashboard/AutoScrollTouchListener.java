package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.MotionEvent;
import android.view.View;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    public final DashboardCardHolder host;
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 2 is ACTION_MOVE and 1 is ACTION_UP: dragging pauses auto-scroll and lifting
        // restarts it. Returning false leaves the touch to the pager.
        switch (event.getAction()) {
            case 2:
                host.topEarnersPager.stopAutoScroll();
                return false;
            case 1:
                host.topEarnersPager.startAutoScroll();
                return false;
            default:
                return false;
        }
    }

    public AutoScrollTouchListener(DashboardCardHolder host) {
        this.host = host;
    }
}
