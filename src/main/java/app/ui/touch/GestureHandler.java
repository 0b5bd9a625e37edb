package app.ui.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.lockscreen.LockScreenTouchListener;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;

/**
 * Shared gesture listener; the mode selects which kind of target the gestures are applied to.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    /**
     * Mode 6: the lock screen's swipe-to-close (target is its LockScreenTouchListener). The other
     * modes of the merged original (ripple, zoom, gift keyboard, camera focus/capture, video trim)
     * are in src/pending: nothing in the build creates them, or (mode 4, the Pix camera button)
     * they drive the fotoapparat camera library, which is not available.
     */
    public int mode;
    public final Object target;

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (mode) {
            case 6:
                // Returning true from onDown is required for the detector to deliver flings,
                // scrolls and taps for these modes.
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (mode) {
            case 6:
                try {
                    float y = motionEvent2.getY() - motionEvent.getY();
                    float x = motionEvent2.getX() - motionEvent.getX();
                    // The larger axis decides the direction. An exact diagonal counts as vertical.
                    if (Math.abs(x) <= Math.abs(y)) {
                        // A swipe needs both more than 100 px of travel and more than 100 px/s of
                        // speed along that axis; for example 150 px at 80 px/s is ignored.
                        if (!(Math.abs(y) > 100.0f) || !(Math.abs(f2) > 100.0f)) {
                            return false;
                        }
                        // Both directions do the same thing: the lock screen closes only when
                        // the activity is started (in the foreground).
                        if (y > 0.0f) {
                            LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                            if (activity.started) {
                                activity.finish();
                            }
                        } else {
                            LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                            if (activity.started) {
                                activity.finish();
                            }
                        }
                        return true;
                    }
                    if (!(Math.abs(x) > 100.0f) || !(Math.abs(f) > 100.0f)) {
                        return false;
                    }
                    if (x > 0.0f) {
                        LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                        if (activity.started) {
                            activity.finish();
                        }
                    } else {
                        LockScreenActivity activity = (LockScreenActivity) ((LockScreenTouchListener) target).target;
                        if (activity.started) {
                            activity.finish();
                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    /**
     * Lock-screen constructor; always uses fling mode 6.
     */
    public GestureHandler(LockScreenTouchListener lockScreenTouchListener) {
        this((Object) lockScreenTouchListener, 6);
        this.mode = 6;
    }

    public GestureHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
