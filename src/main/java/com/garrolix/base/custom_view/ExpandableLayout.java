package com.garrolix.base.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout whose last child is the expandable part: setExpanded shows or hides it at
 * once, toggleExpansion slides it open or shut and tells the listener the offset while it moves
 * and the new state at the end. Without children the layout itself stands as the child.
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnExpandListener {
        void onToggle(ExpandableLayout view, View child, boolean isExpanded);

        void onExpandOffset(ExpandableLayout view, View child, float offset, boolean isExpanding);
    }

    private static final long DURATION_MS = 200L;

    private boolean expanded;
    private OnExpandListener onExpandListener;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /** Shows or hides the expandable child without animation or listener calls. */
    public void setExpanded(boolean expanded) {
        if (animator != null) {
            animator.cancel();
        }
        this.expanded = expanded;
        View child = expandableChild();
        if (child != this) {
            child.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            child.setVisibility(expanded ? VISIBLE : GONE);
            child.requestLayout();
        }
    }

    /** Flips the state with an animation and returns the new state. */
    public boolean toggleExpansion() {
        if (animator != null) {
            animator.cancel();
        }
        final boolean expand = !expanded;
        expanded = expand;
        final View child = expandableChild();
        if (child == this) {
            if (onExpandListener != null) {
                onExpandListener.onExpandOffset(this, child, expand ? 1f : 0f, expand);
                onExpandListener.onToggle(this, child, expand);
            }
            return expand;
        }
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int fullHeight = child.getMeasuredHeight();
        child.setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(expand ? 0f : 1f, expand ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            float offset = (float) animation.getAnimatedValue();
            child.getLayoutParams().height = (int) (fullHeight * offset);
            child.requestLayout();
            if (onExpandListener != null) {
                onExpandListener.onExpandOffset(ExpandableLayout.this, child, offset, expand);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                child.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setVisibility(expand ? VISIBLE : GONE);
                child.requestLayout();
                if (onExpandListener != null) {
                    onExpandListener.onToggle(ExpandableLayout.this, child, expand);
                }
            }
        });
        animator.start();
        return expand;
    }

    private View expandableChild() {
        int count = getChildCount();
        return count == 0 ? this : getChildAt(count - 1);
    }
}
