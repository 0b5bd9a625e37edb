/*
 * Pages a supporter list for a FeedCardFragment, using fragment.retryCount as the page index.
 * onLastItemBound advances the index, shows the progress bar and asks GiftUtils.fetchGiftInfo for
 * the next page, passing a new instance of this class with kind 2 to receive the result.
 * onTipsLoaded appends the supporters to playerHolder and hides the bar. A null or empty result
 * sets retryCount to -1, which stops further paging. Kind 1 and the other kinds differ only in the
 * order of the steps in onTipsLoaded.
 */
package app.feed.detail;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Objects;

import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.LastItemListener;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.TipListListener;

public final class FeedLoadCallback implements LastItemListener, TipListListener {
    /**
     * Selects the branch taken in onTipsLoaded: 1, or any other value.
     */
    public final int kind;
    public final ProgressBar progressBar;
    public final FeedCardFragment fragment;

    public FeedLoadCallback(FeedCardFragment fragment, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    /**
     * This constructor always fixes kind at 1.
     */
    public FeedLoadCallback(ProgressBar progressBar, FeedCardFragment fragment) {
        this.kind = 1;
        this.progressBar = progressBar;
        this.fragment = fragment;
    }

    @Override public void onLastItemBound() {
        int page = fragment.retryCount;

        // a negative page index means there is nothing more to load
        if (page >= 0) {
            // The index is advanced before the request, so a retryCount of 0 asks for page 1.
            fragment.retryCount = page + 1;
            progressBar.setVisibility(View.VISIBLE);
            FragmentActivity activity = fragment.getActivity();
            String postId = fragment.feedItem != null ? fragment.feedItem.getPostId() : null;
            // Throws before any request when there is no feed item or post id, and Long.parseLong
            // below throws on a non-numeric id.
            Objects.requireNonNull(postId);
            // The callback built here has kind 2, so the page result goes to the default branch of
            // onTipsLoaded.
            GiftUtils.fetchGiftInfo(activity, fragment.retryCount, new FeedLoadCallback(fragment, progressBar, 2),
                    Long.parseLong(postId), new VideoVerticalActionRunner(fragment, 1));
        }
    }


    @Override public void onTipsLoaded(List supporters) {
        switch (kind) {
            case 1: {
                progressBar.setVisibility(View.GONE);
                if (supporters != null && supporters.size() > 0) {
                    if (fragment.playerHolder != null) fragment.playerHolder.addSupporters(supporters);
                } else {
                    // Setting -1 makes onLastItemBound skip all later loads for this fragment.
                    fragment.retryCount = -1;
                }
                return;
            }
            default: {
                if (supporters != null && supporters.size() > 0) {
                    if (fragment.playerHolder != null) fragment.playerHolder.addSupporters(supporters);
                } else {
                    fragment.retryCount = -1;
                }
                progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
