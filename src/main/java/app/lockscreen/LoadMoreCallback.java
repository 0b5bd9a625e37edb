/*
 * Loads supporters page by page into a FeedDetailFragment's walletAdapter as the list reaches its
 * end. onLastItemBound advances the host's pendingState, shows the progress bar and calls
 * GiftUtils.fetchGiftInfo for that value and the current post. It passes a new kind-2 instance as
 * the listener for the result. onTipsLoaded then appends any returned supporters, or sets
 * pendingState to -1 on an empty result, which blocks further requests; it also hides the progress
 * bar.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ProgressBar;

import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.LastItemListener;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.TipListListener;

public final class LoadMoreCallback implements LastItemListener, TipListListener {
    // 1 hides the progress bar before adding items, other values after
    public final int kind;
    public final ProgressBar progressBar;
    public final FeedDetailFragment host;

    public LoadMoreCallback(FeedDetailFragment feedDetailFragment, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.host = feedDetailFragment;
        this.progressBar = progressBar;
    }

    @Override
    public final void onLastItemBound() {
        int defaultIndex = FeedDetailFragment.DEFAULT_INDEX;
        FeedDetailFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        int pendingState = host.pendingState;
        // A negative pendingState means no more pages: after an empty result sets it to -1,
        // binding the last item again does nothing.
        if (pendingState >= 0) {
            // Incremented before the request: with pendingState at 2, the fetch is made with 3,
            // and the host already holds 3 when results arrive.
            host.pendingState = pendingState + 1;
            ProgressBar bar = this.progressBar;
            bar.setVisibility(View.VISIBLE);
            androidx.fragment.app.FragmentActivity activity = host.getActivity();
            int currentState = host.pendingState;
            LoadMoreCallback callback = new LoadMoreCallback(host, bar, 2);
            com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem = host.feedItem;
            String postId = null;
            if (feedItem != null) {
                postId = feedItem.getPostId();
            }
            // A missing feedItem or post id throws here, and a non-numeric id throws
            // NumberFormatException from parseLong.
            Intrinsics.checkNotNull(postId);
            GiftUtils.fetchGiftInfo(activity, currentState, callback, Long.parseLong(postId), new FeedActionHandler(host, 1));
        }
    }

    @Override
    public final void onTipsLoaded(java.util.List list) {
        int kind = this.kind;
        android.view.View progressBar = this.progressBar;
        FeedDetailFragment host = this.host;
        switch (kind) {
            case 1:
                int defaultIndex = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                progressBar.setVisibility(View.GONE);
                if (list != null && list.size() > 0) {
                    SupporterAdapter adapter = host.walletAdapter;
                    if (adapter != null) {
                        adapter.addSupporters(list);
                    }
                } else {
                    // A null or empty result leaves the adapter unchanged and stops later
                    // requests.
                    host.pendingState = -1;
                }
                return;
            default:
                int defaultIndex2 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (list != null && list.size() > 0) {
                    SupporterAdapter adapter2 = host.walletAdapter;
                    if (adapter2 != null) {
                        adapter2.addSupporters(list);
                    }
                } else {
                    host.pendingState = -1;
                }
                progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Always sets kind 1, so instances built this way hide the progress bar before adding items.
     */
    public LoadMoreCallback(ProgressBar progressBar, FeedDetailFragment feedDetailFragment) {
        this.kind = 1;
        this.progressBar = progressBar;
        this.host = feedDetailFragment;
    }
}
