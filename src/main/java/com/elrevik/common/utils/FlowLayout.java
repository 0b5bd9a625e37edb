/*
 * Places visible children in rows, skipping any that are GONE. onMeasure measures each child,
 * counts how often a row would overflow, and stores the tallest child plus its vertical margin as
 * rowHeight. onLayout replays the same wrap rule and steps down by that stored rowHeight, so it
 * relies on onMeasure having run first. Every row gets the same height.
 */
package com.elrevik.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

// Lays out children left to right, wrapping to a new row when the available width is exceeded.
public class FlowLayout extends ViewGroup {
    // Row height computed in onMeasure and used to advance rows in onLayout.
    public int rowHeight;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        // The measure and layout passes cast each visible child's params to FlowLayoutParams, so
        // only that type is accepted.
        return lp instanceof FlowLayoutParams;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        // Wrapping here is checked against the whole width r - l, with x starting at the left
        // padding.
        int width = r - l;

        int x = this.getPaddingLeft();
        int y = this.getPaddingTop();

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE) {
                int child_width = child.getMeasuredWidth();
                int child_height = child.getMeasuredHeight();
                final FlowLayoutParams flp = (FlowLayoutParams) child.getLayoutParams();

                // Example: width 500, x at 400 and a child 150 wide give 550 > 500, so the child
                // starts a new row at the left padding, rowHeight lower.
                if (x + child_width > width) {
                    x = getPaddingLeft();
                    y += rowHeight;
                }

                child.layout(x, y, x + child_width, y + child_height);

                // The horizontal margin is added after every child, including the last in a row,
                // where it only affects the next wrap check.
                x += child_width + flp.horizontalMargin;

            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width_measure = MeasureSpec.getSize(widthMeasureSpec);
        int avail_width = width_measure - this.getPaddingLeft()
                - this.getPaddingRight();
        int height_measure = MeasureSpec.getSize(heightMeasureSpec);
        int avail_height = height_measure - this.getPaddingTop()
                - this.getPaddingBottom();

        int count = this.getChildCount();

        int x = this.getPaddingLeft();
        int y = this.getPaddingTop();

        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int child_height_mode = MeasureSpec.UNSPECIFIED;
        int child_height_size = 0;

        // Children get an AT_MOST height limit only when this view is AT_MOST; for EXACTLY and
        // UNSPECIFIED they are measured UNSPECIFIED with size 0.
        if (height_mode == MeasureSpec.AT_MOST) {
            child_height_mode = MeasureSpec.AT_MOST;
            child_height_size = avail_height;
        }

        int child_height_measure_spec = MeasureSpec.makeMeasureSpec(child_height_size, child_height_mode);

        int max_height = 0;
        int rows = 0;

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE) {
                final FlowLayoutParams flp = (FlowLayoutParams) child.getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec(avail_width, MeasureSpec.AT_MOST), child_height_measure_spec);
                int child_width = child.getMeasuredWidth();

                max_height = Math.max(max_height, child.getMeasuredHeight() + flp.verticalMargin);

                // rows counts wraps, so the number of rows is rows + 1.
                if (x + child_width > avail_width) {
                    x = getPaddingLeft();
                    ++rows;
                }
                x += child_width + flp.horizontalMargin;
            }
        }

        // Example: rows 2 and max_height 80 give y 160, so the content needs y + max_height = 240.
        y = rows * max_height;
        this.rowHeight = max_height;

        // UNSPECIFIED reports the content height, AT_MOST the smaller of content and available
        // height, and EXACTLY keeps the available height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            avail_height = y + max_height;
        } else {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {

                if (y + max_height < avail_height) {
                    avail_height = y + max_height;
                }

            }
        }
        // The reported width is always the full spec size, whatever the children occupy.
        this.setMeasuredDimension(avail_width + this.getPaddingLeft() + this.getPaddingRight(),
                avail_height + this.getPaddingTop() + this.getPaddingBottom());
    }
}
