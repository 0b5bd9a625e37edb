/*
 * Presents the custom vertical pager to accessibility services as a standard ViewPager and lets
 * them page it. Node info marks it scrollable when the adapter holds more than one page, and
 * offers forward and backward scroll actions only in directions the pager reports it can move.
 * performAccessibilityAction applies the same direction test before stepping the current item by
 * one. canScroll and pager.canScrollInDirection are the shared checks behind these paths.
 */
package app.feed.detail;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1;

/**
 * Accessibility delegate for the vertical pager.
 */
public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final VerticalViewPager1 pager;

    public PagerAccessibilityDelegate(VerticalViewPager1 pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Reported as ViewPager so services treat its events like those of the stock pager.
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat record = AccessibilityRecordCompat.obtain();
        record.setScrollable(canScroll());
        // Only scroll events carry item count and the current index as both ends.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && this.pager.getAdapter() != null) {
            record.setItemCount(this.pager.getAdapter().getCount());
            record.setFromIndex(this.pager.getCurrentItem());
            record.setToIndex(this.pager.getCurrentItem());
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        // True only with an adapter holding two or more pages.
        info.setScrollable(canScroll());
        // Offered only when the pager can actually move that way.
        if (this.pager.canScrollInDirection(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (this.pager.canScrollInDirection(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions the base delegate already handles are not repeated here.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            // 4096 and 8192 are the values of ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD
            // offered above.
            case 4096:
                // At the last page the action is reported as not handled instead of moving.
                if (!this.pager.canScrollInDirection(1)) {
                    return false;
                }
                this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
                return true;
            case 8192:
                if (!this.pager.canScrollInDirection(-1)) {
                    return false;
                }
                this.pager.setCurrentItem(this.pager.getCurrentItem() - 1);
                return true;
            default:
                return false;
        }
    }

    /**
     * False for a missing adapter or a single page, so one page is never announced as scrollable.
     */
    private boolean canScroll() {
        PagerAdapter adapter = this.pager.getAdapter();
        return adapter != null && adapter.getCount() > 1;
    }
}
