/*
 * Base for moving a touch from one view to another. The container calls onInterceptTouchEvent with
 * screen coordinates, and once that returns true it passes the gesture's events to onTouchEvent,
 * which shifts them into the receiver's frame and dispatches them. Interception starts only on
 * ACTION_DOWN inside the sender's visible rectangle, with both views visible; subclasses choose
 * the area and may change y or act after dispatch.
 */
package org.jalnefen.inputmethod.indic;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

abstract class MotionEventForwarder<SenderView extends View, ReceiverView extends View> {
    protected final Rect senderRect = new Rect();
    protected final Rect receiverRect = new Rect();
    protected final SenderView senderView;
    protected final ReceiverView receiverView;

    public MotionEventForwarder(final SenderView senderView, final ReceiverView receiverView) {
        this.senderView = senderView;
        this.receiverView = receiverView;
    }

    private int translateX(final int x) {
        return x - receiverRect.left;
    }

    protected int convertY(final int y) {
        return y - receiverRect.top;
    }

    public boolean onInterceptTouchEvent(final int x, final int y, final MotionEvent me) {
        if (senderView.getVisibility() != View.VISIBLE || receiverView.getVisibility() != View.VISIBLE)
            return false;
        final Rect rect = senderRect;
        // Refreshes senderRect on each check; subclasses read it later in isTouchInForwardArea and
        // convertY.
        senderView.getGlobalVisibleRect(rect);
        if (!rect.contains(x, y))
            return false;
        final int action = me.getActionMasked();
        return action == MotionEvent.ACTION_DOWN && isTouchInForwardArea(x, y);
    }

    protected abstract boolean isTouchInForwardArea(int x, int y);

    public boolean onTouchEvent(final int x, final int y, final MotionEvent me) {
        final Rect rect = receiverRect;
        receiverView.getGlobalVisibleRect(rect);
        // The event is changed in place. Example: a touch at screen (100, 900) with the receiver's
        // top-left at (0, 850) arrives at (100, 50).
        me.setLocation(translateX(x), convertY(y));
        receiverView.dispatchTouchEvent(me);
        afterDispatch(me);
        return true;
    }

    protected void afterDispatch(final MotionEvent me) {}
}
