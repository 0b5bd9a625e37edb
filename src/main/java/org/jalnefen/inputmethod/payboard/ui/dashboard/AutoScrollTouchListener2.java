/*
 * Pauses and resumes the owning card's auto-scrolling pager around a user's drag. A MOVE event
 * stops the pager's auto-scroll, and the UP that ends the gesture starts it again, so the pager
 * stays still while the finger moves it. Every mode value takes the same path, so the mode passed
 * in does not change behaviour.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.MotionEvent;
import android.view.View;

public final class AutoScrollTouchListener2 implements View.OnTouchListener {
    public final int mode;
    public final DashboardCardHolder owner;

    public AutoScrollTouchListener2(DashboardCardHolder dashboardCardHolder, int mode) {
        this.mode = mode;
        this.owner = dashboardCardHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Stays false on every path, so the touch is never consumed and the view still gets the
        // event for its own dragging and clicks.
        boolean handled = false;
        switch (this.mode) {
            case 0:
                // Other actions such as DOWN and CANCEL change nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    this.owner.autoScrollPager.stopAutoScroll();
                } else {
                    // A drag that ends in CANCEL instead of UP leaves auto-scroll stopped until a
                    // later UP arrives.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        this.owner.autoScrollPager.startAutoScroll();
                    }
                }
                return handled;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    this.owner.autoScrollPager.stopAutoScroll();
                } else {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        this.owner.autoScrollPager.startAutoScroll();
                    }
                }
                return handled;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    this.owner.autoScrollPager.stopAutoScroll();
                } else {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        this.owner.autoScrollPager.startAutoScroll();
                    }
                }
                return handled;

        }
    }
}
