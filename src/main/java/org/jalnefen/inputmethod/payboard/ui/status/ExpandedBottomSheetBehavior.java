/*
 * Wraps the Material bottom-sheet behaviour so that a NullPointerException raised while checking
 * whether to intercept a touch is swallowed and answered with false. The event then goes on to the
 * child views instead of crashing. Layout is passed straight to the parent class, and the
 * (Context, AttributeSet) constructor lets the behaviour be named from XML.
 */
package org.jalnefen.inputmethod.payboard.ui.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * ExpandedBottomSheetBehavior used to avoid crash of bottomsheet
 */
public class ExpandedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public ExpandedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(parent, child, event);
        } catch (NullPointerException e) {
            // False means the sheet does not take the gesture, so the touch carries on down to the
            // children.
            return false;
        }
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // This only delegates, and final stops subclasses from changing layout.
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
