/*
 * Passes every touch on its view to the stored GestureDetector and returns true. The event counts
 * as consumed, so the view keeps receiving the rest of the gesture and its own touch handling is
 * bypassed.
 */
package ads2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    // Selects the handler variant; every variant forwards the event the same way
    public final int variant;
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View _v, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    public GestureTouchListener(GestureDetector gestureDetector, int variant) {
        this.variant = variant;
        this.gestureDetector = gestureDetector;
    }
}
