/*
 * Reacts to URL clicks in a social feed tab by reloading FeedFragment's feed from that URL, but
 * only when the tab uses the status-grid or staggered layout. The clicked URL is cached on the
 * fragment first, whatever the layout. Position clicks are ignored.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.models.FeedDataModels.TabCardViewType;

import kotlin.jvm.internal.Intrinsics;

import listeners.PositionListener;

public final class SocialTabClickCallback implements PositionListener {
    public final FeedFragment fragment;

    public SocialTabClickCallback(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // listeners.PositionListener
    public void onPositionClick(int i) {
    }

    @Override // listeners.PositionListener
    public void onUrlClick(String clickUrl) {
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        FeedFragment feedFragment = this.fragment;
        feedFragment.cachedApiUrl = clickUrl;
        SocialTabData socialTabData = feedFragment.tabData;
        TabCardViewType tabCardViewType = null;
        // Null tab data matches neither layout, so the method returns after only caching the URL.
        if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) != TabCardViewType.STATUS_GRID) {
            SocialTabData socialTabData2 = this.fragment.tabData;
            if ((socialTabData2 != null ? socialTabData2.getTabCardViewType() : tabCardViewType) != TabCardViewType.STAGGERED) {
                return;
            }
        }
        // Paging state is reset to the first page, with no further pages known, before the cached
        // URL is loaded.
        this.fragment.pageIndex = 0;
        this.fragment.hasMorePages = false;
        String urlToPass = this.fragment.cachedApiUrl;
        Intrinsics.checkNotNull(urlToPass);
        FeedFragment.loadPage(this.fragment, urlToPass);
    }
}
