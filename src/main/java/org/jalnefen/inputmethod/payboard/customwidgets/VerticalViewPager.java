/*
 * Turns the horizontal auto-scrolling pager into a vertical one by pairing a page transformer with
 * touch coordinate swapping. The transformer undoes the horizontal slide and moves pages along Y
 * instead. swapXY maps each touch's Y onto X and its X onto Y, scaled by the view's size, so
 * vertical drags drive the superclass's horizontal paging logic.
 */
package org.jalnefen.inputmethod.payboard.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elrevik.common.custom_views.AutoScrollViewPager;

public class VerticalViewPager extends AutoScrollViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    private void init(){
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public class VerticalPageTransformer implements ViewPager.PageTransformer{
        private VerticalPageTransformer() {}

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // Cancel the default horizontal slide
                view.setAlpha(1);
                // At position 0.5 the page is shifted back by half its width, cancelling the
                // pager's own offset, and moved down by half its height.
                view.setTranslationX(view.getWidth() * -position);
                //Vertical
                view.setTranslationY(position * view.getHeight());
            } else { // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0);
            }
        }
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is rescaled to the other's length: in a 400 by 800 view, a touch at (100, 400)
        // becomes (200, 200).
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);

        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // The mapping is its own inverse, so swapping again restores the original coordinates for
        // later dispatch; onTouchEvent does not swap back.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
