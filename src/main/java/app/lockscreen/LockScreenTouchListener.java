/*
 * Passes touches from a view to a GestureDetector, in one of two modes fixed by the constructor
 * that ran. The lock-screen activity constructor builds its own detector around a GestureHandler
 * that is given this listener, and it reports whether the detector used the event. The view
 * constructor takes a detector that is already built, and every touch counts as handled.
 */
package app.lockscreen;

import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;

import app.ui.touch.GestureHandler;

public final class LockScreenTouchListener implements View.OnTouchListener {
    /**
     * Typed as KeyEvent.Callback because both View and Activity implement that interface, so one
     * field covers both constructors; this file never reads it.
     */
    public final KeyEvent.Callback target;
    public final GestureDetector gestureDetector;

    public final int mode;

    public LockScreenTouchListener(View videoTrimmer, GestureDetector gestureDetector) {
        mode = 1;
        target = videoTrimmer;
        this.gestureDetector = gestureDetector;
    }

    public LockScreenTouchListener(LockScreenActivity lockScreenActivity, Context context) {
        mode = 0;
        target = lockScreenActivity;
        // target is assigned first, so it is already set when GestureHandler receives this
        // instance.
        gestureDetector = new GestureDetector(context, new GestureHandler(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                return onGestureCallback(view, motionEvent);
            }
            default: {
                gestureDetector.onTouchEvent(motionEvent);
                // Returns true whatever the detector did, so the view receives no further handling
                // of the touch stream.
                return true;
            }
        }
    }

    public final boolean onGestureCallback(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
