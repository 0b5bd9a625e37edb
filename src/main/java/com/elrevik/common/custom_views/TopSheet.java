/*
 * Turns vertical swipes on a relative layout into FLING_UP or FLING_DOWN callbacks for a single
 * registered listener. Only the two-argument constructor attaches a gesture detector with the
 * inner listener as the touch handler. Inflating from XML therefore enables fling reporting, while
 * the other constructors do not. The inner class reads the outer listener field, which can be set
 * at any time and is checked for null before each callback.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * A relative layout
 * that reports vertical flings
 * to its listener
 */
public class TopSheet extends RelativeLayout {

    private TopSheetListener topSheetListener;
    /**
     * Minimum vertical travel, in pixels, between the down and up events of a fling.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * Minimum vertical speed, in pixels per second as reported by the gesture detector.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector mDetector;

    public TopSheet(Context context) {
        super(context);
    }

    /**
     * true shows the sheet. false uses GONE, which also removes it from layout so it takes no
     * space.
     */
    public void showBottomThreeLines(boolean flag) {
        if (flag) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
    }

    public TopSheet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new MyGestureListener());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The detector's result becomes the touch result. Because onDown returns true, the
                // view claims the gesture and keeps receiving the move and up events needed to
                // detect a fling.
                return mDetector.onTouchEvent(motionEvent);
            }
        });
    }

    public void setListener(TopSheetListener listener) {
        this.topSheetListener = listener;
    }

    public enum MotionType {
        FLING_UP, FLING_DOWN, FLING_LEFT, FLING_RIGHT
    }

    public interface TopSheetListener {
        void getMotion(MotionType motionType);
    }

    public TopSheet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1,
                               float velocityX, float velocityY) {
            // Example: down at y=500 and up at y=350 gives 150 > 120. A velocityY of -800 has
            // magnitude 800 > 200, so FLING_UP is reported. A 100-pixel swipe reports nothing,
            // however fast it is.
            if (motionEvent.getY() - motionEvent1.getY() > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                // Bottom to top
                if (topSheetListener != null) {
                    topSheetListener.getMotion(MotionType.FLING_UP);
                }
            } else if (motionEvent1.getY() - motionEvent.getY() > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                // Top to bottom
                if (topSheetListener != null) {
                    topSheetListener.getMotion(MotionType.FLING_DOWN);
                }
            }
            // The fling is consumed even when neither direction qualifies or no listener is set.
            return true;
        }
    }
}
