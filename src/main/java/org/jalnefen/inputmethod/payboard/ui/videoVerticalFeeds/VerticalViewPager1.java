package org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.TaskRunnable;

/**
 * ViewPager that pages vertically: touch coordinates are swapped before the horizontal pager sees
 * them, and each page is translated so the swipe moves it up or down. Used by the vertical video
 * and news feeds.
 */
public class VerticalViewPager1 extends ViewPager {
    /**
     * Child layout attributes read by the pager's layout params (gravity).
     */
    public static final int[] LAYOUT_ATTRS = new int[]{android.R.attr.layout_gravity};

    /**
     * Delay between two automatic page moves started by scheduleNextScroll.
     */
    public long autoScrollInterval = 5000L;

    public VerticalViewPager1(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
        androidx.core.view.ViewCompat.setAccessibilityDelegate(this, new app.feed.detail.PagerAccessibilityDelegate(this));
    }

    /** Whether the pager can move a page forward (1) or back (-1). */
    public boolean canScrollInDirection(int direction) {
        return getAdapter() != null && canScrollHorizontally(direction);
    }

    /**
     * Maps a vertical swipe onto the horizontal axis the base pager understands.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Give the children the original coordinates back
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * Moves to the next page with the paging animation; the last page stays put.
     */
    public static void moveToNextItem(VerticalViewPager1 pager) {
        PagerAdapter adapter = pager.getAdapter();
        int next = pager.getCurrentItem() + 1;
        if (adapter != null && next < adapter.getCount()) {
            pager.setCurrentItem(next, true);
        }
    }

    /**
     * Posts the next automatic move (TaskRunnable type 2), which moves one page and schedules the
     * following one.
     */
    public void scheduleNextScroll() {
        postDelayed(new TaskRunnable(this, 2), autoScrollInterval);
    }

    /**
     * Cancels the horizontal slide of the base pager and slides pages vertically instead.
     */
    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }
}
