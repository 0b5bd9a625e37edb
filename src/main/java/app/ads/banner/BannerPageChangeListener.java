/*
 * Keeps a looping banner pager in step with its ads view. Page 0 stands for banner bannerCount,
 * and page bannerCount + 1 stands for banner 1. Scroll-state changes set the scroll helper's
 * duration and, on drag or idle, jump without animation from either padding page to its real twin.
 * Page selections refresh the indicator, title or counter chosen by the view's lastPosition value,
 * store the real position in currentPosition and may ask the view to load an ad.
 */
package app.ads.banner;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selderix.adsview.banner.M91AdsView;
import com.money91.R;

import app.callbacks2.TaskDispatcher;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final M91AdsView view;

    public BannerPageChangeListener(M91AdsView adsView) {
        this.view = adsView;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        M91AdsView adsView = this.view;
        if (adsView.viewPager != null) {
            int currentItem = adsView.viewPager.getCurrentItem();
            // Jump between the duplicated edge pages to keep the loop seamless
            if (i != 0) {
                // State 1 is ViewPager's dragging state, so swipes settle with a 250 ms scroll.
                // State 2, settling, returns with no change.
                if (i == 1) {
                    TaskDispatcher taskDispatcher = adsView.adManager;
                    if (taskDispatcher != null) {
                        taskDispatcher.getClass();
                    }
                    BannerScrollHelper bannerScrollHelper = adsView.scrollHelper;
                    if (bannerScrollHelper != null) {
                        bannerScrollHelper.duration = 250;
                    }
                    if (currentItem == 0) {
                        adsView.viewPager.setCurrentItem(adsView.bannerCount, false);
                    }
                    if (currentItem == adsView.bannerCount + 1) {
                        adsView.viewPager.setCurrentItem(1, false);
                        return;
                    }
                    return;
                }
                return;
            }
            // Idle state: the scroller duration is set from the view's maxWidth field, and a pager
            // resting on a padding page moves to its real twin.
            TaskDispatcher taskDispatcher2 = adsView.adManager;
            if (taskDispatcher2 != null) {
                taskDispatcher2.getClass();
            }
            BannerScrollHelper bannerScrollHelper2 = adsView.scrollHelper;
            if (bannerScrollHelper2 != null) {
                bannerScrollHelper2.duration = adsView.maxWidth;
            }
            if (currentItem == adsView.bannerCount + 1) {
                adsView.viewPager.setCurrentItem(1, false);
            } else if (currentItem == 0) {
                adsView.viewPager.setCurrentItem(adsView.bannerCount, false);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        M91AdsView adsView = this.view;
        if (adsView.viewPager == null) {
            return;
        }
        // lastPosition picks the indicator style: 0 and 1 refresh the indicator views, 1 also
        // shows the cached title, 2 redraws image indicators, and 3 and 4 refresh the page
        // counter.
        switch (adsView.lastPosition) {
            case 0:
                adsView.updateIndicators(position);
                break;
            case 1:
                adsView.updateIndicators(position);
                if (!(adsView.cachedItems == null || adsView.cachedItems.size() <= 0)) {
                    adsView.titleText.setText((CharSequence) adsView.cachedItems.get(adsView.wrapIndex(position)));
                }
                break;
            // Only the wrapped index gets the selected drawable and every other indicator is
            // reset, using the custom resources when useCustomIndicator is set.
            case 2:
                ((ImageView) adsView.indicatorViews.get(adsView.wrapIndex(position)))
                        .setImageResource(adsView.useCustomIndicator ? adsView.selectedIndicatorResId : R.drawable.indicator_cube_selected);
                for (int index = 0; index < adsView.indicatorViews.size(); index++) {
                    if (index != adsView.wrapIndex(position)) {
                        ((ImageView) adsView.indicatorViews.get(index))
                                .setImageResource(adsView.useCustomIndicator ? adsView.unselectedIndicatorResId : R.drawable.indicator_cube_unselected);
                    }
                }
                break;
            case 3:
                adsView.updatePageCounter(position);
                break;
            case 4:
                adsView.updatePageCounter(position);
                break;
        }
        int bannerCount = adsView.bannerCount;
        // Padding pages map to their real twins: with bannerCount 3, position 0 stores 3, position
        // 4 stores 1, and positions 1 to 3 are stored unchanged.
        adsView.currentPosition = position == 0 ? bannerCount : position == bannerCount + 1 ? 1 : position;
        // The load is skipped only on position 1 when there are several banners. With bannerCount
        // 3, position 1 skips and position 2 loads; with bannerCount 1, position 1 still loads.
        // The view must also be shown.
        if ((position != 1 || position >= bannerCount) && adsView.isShown()) {
            adsView.isShown();
            adsView.loadAd();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
