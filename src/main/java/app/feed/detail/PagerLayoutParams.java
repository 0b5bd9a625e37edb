/*
 * Layout data for children of the vertical pager: by default a child fills both directions (-1,
 * -1), and XML-inflated children read their gravity from the pager's layout attributes.
 */
package app.feed.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;

/**
 * Layout params for pager children.
 */
public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int childIndex;
    public int gravity;
    public boolean isDecor;
    public boolean needsMeasure;
    public float widthFactor = 0.f;

    public PagerLayoutParams() {
        super(-1, -1);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, VerticalViewPager1.LAYOUT_ATTRS);
        // Reads index 0 of LAYOUT_ATTRS, defaulting to 48 (Gravity.TOP); the array must be
        // recycled after use.
        this.gravity = typedArray.getInteger(0, 48);
        typedArray.recycle();
    }
}
