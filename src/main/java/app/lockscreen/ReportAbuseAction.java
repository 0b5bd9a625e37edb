/*
 * Submits an abuse report for the host's current feed post. onActive shows the host's loading view
 * and takes the reason at index from the host's cached reason list. It then calls
 * AppUtils.reportAbuse with the post id, that reason's enum name and the channel-content source,
 * plus a TaggedCallback for the result. onInactive does nothing.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import com.elrevik.common.utils.AppConstants;

import app.feed.detail.FeedCardFragment;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class ReportAbuseAction implements StatusListener {
    // selects which host fragment this instance works for
    public final int kind;
    public final Fragment fragment;
    /**
     * Position of the chosen reason in the host's cached list; an out-of-range value makes get()
     * throw IndexOutOfBoundsException.
     */
    public final int index;

    @Override
    public final void onActive() {
        int kind = this.kind;
        int index = this.index;
        String postId = null;
        Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                FeedDetailFragment fragment = (FeedDetailFragment) owner;
                int defaultIndex = FeedDetailFragment.DEFAULT_INDEX;
                // Loading is shown before the list lookup, so a null list or bad index throws
                // after the loading view is already visible.
                fragment.setLoadingVisible(true);
                // postId stays null when feedItem is unset and is passed to reportAbuse as null.
                com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem = fragment.feedItem;
                if (feedItem != null) {
                    postId = feedItem.getPostId();
                }
                java.util.ArrayList cachedItems = fragment.cachedItems;
                Intrinsics.checkNotNull(cachedItems);
                // The TaggedCallback tag depends on the host: 0 for the detail fragment, 3 for the
                // card fragment.
                AppUtils.reportAbuse(postId, ((com.elrevik.common.models.ReportAbuseReasonsDTO) cachedItems.get(index)).getEnumName(), AppConstants.ActivitySource.CHANNEL_CONTENT, new TaggedCallback(fragment, 0));
                return;
            default:
                FeedCardFragment fragment2 = (FeedCardFragment) owner;
                int defaultFlag = FeedCardFragment.DEFAULT_FLAG;
                fragment2.setLoadingVisible(true);
                com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem2 = fragment2.feedItem;
                if (feedItem2 != null) {
                    postId = feedItem2.getPostId();
                }
                java.util.ArrayList cachedList = fragment2.cachedList;
                Intrinsics.checkNotNull(cachedList);
                AppUtils.reportAbuse(postId, ((com.elrevik.common.models.ReportAbuseReasonsDTO) cachedList.get(index)).getEnumName(), AppConstants.ActivitySource.CHANNEL_CONTENT, new TaggedCallback(fragment2, 3));
                return;
        }
    }

    @Override
    public final void onInactive() {
    }

    public ReportAbuseAction(Fragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }
}
