/*
 * Reacts to tab changes in a StatusFeedFragment's pager. For each selected page it logs that tab's
 * event name, stores the tab's card view type on the fragment, and shows the fab layout only for
 * STATUS_GRID tabs. The scroll callbacks do nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.models.FeedDataModels.TabCardViewType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class SocialTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StatusFeedFragment feedFragment;

    public SocialTabPageChangeListener(StatusFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        String eventName;
        StatusFeedFragment statusFeedFragment = this.feedFragment;
        List<SocialTabData> list = statusFeedFragment.tabData;
        SocialTabData socialData;
        // A null tabData list or a null entry logs a null event name; either way the event is
        // logged before the tab type is updated.
        if (list != null && (socialData = list.get(i)) != null) {
            eventName = socialData.getEventName();
        } else {
            eventName = null;
        }
        PayBoardIndicApplication.logFirebaseEvent(eventName);
        List<SocialTabData> tabData = statusFeedFragment.tabData;
        // Unlike the lookup above, this throws when tabData is null.
        Intrinsics.checkNotNull(tabData);
        statusFeedFragment.currentTabType = tabData.get(i).getTabCardViewType();
        // currentTabType is written before this check, so the fragment holds the new tab's type
        // even when fabLayout is null.
        if (statusFeedFragment.currentTabType == TabCardViewType.STATUS_GRID) {
            View fabLayout = statusFeedFragment.fabLayout;
            if (fabLayout != null) {
                fabLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }

        View fabLayout = statusFeedFragment.fabLayout;
        if (fabLayout != null) {
            fabLayout.setVisibility(View.GONE);
        }
    }
}
