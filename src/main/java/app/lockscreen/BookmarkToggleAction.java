/*
 * Toggles the bookmark on the feed item shown by one of two fragment types. Kind 0 casts the
 * stored fragment to FeedDetailFragment and logs the lock-screen event name; any other kind casts
 * it to FeedCardFragment and logs the plain event name. Both paths run the same steps in order:
 * play the fragment's scale animation on the view, call the fragment's own bookmark update with
 * the new state, swap the ivBookmark drawable, and flip the item's bookmarked flag last.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.feed.detail.FeedCardFragment;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

/**
 * perform() is the entry point from ActionListener. The fragment passed to the constructor must
 * match kind, or the cast in perform() throws ClassCastException.
 */
public final class BookmarkToggleAction implements ActionListener {
    // selects which host fragment this instance works for
    public final int kind;
    /**
     * Host whose feedItem, binding and scaleAnimation are read and changed; its runtime class has
     * to match kind.
     */
    public final Fragment fragment;
    /**
     * View that plays the host's scale animation; the icon change goes through the host's binding
     * instead.
     */
    public final View view;

    @Override
    public final void perform() {
        com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem;
        android.widget.ImageView bookmarkIcon;
        com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem2;
        int kind = this.kind;
        View view = this.view;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                FeedDetailFragment feedDetailFragment = (FeedDetailFragment) fragment;
                // When the fragment is detached and getActivity() returns null, nothing happens at
                // all: no animation, no log and no toggle.
                if (feedDetailFragment.getActivity() != null) {
                    view.startAnimation(feedDetailFragment.scaleAnimation);
                    org.jalnefen.inputmethod.indic.PayBoardIndicApplication.logFirebaseEvent("vertical_video_bookmark_from_lock_screen");
                    // Checked again after animating and logging; if the activity is gone by then,
                    // the bookmark state is left as it was.
                    if (feedDetailFragment.getActivity() != null) {
                        com.elrevik.common.models.FeedDataModels.FeedLiteModel itemModel = feedDetailFragment.feedItem;
                        // feedItem must be set before a click; a null model throws
                        // NullPointerException here and nothing is toggled.
                        Intrinsics.checkNotNull(itemModel);
                        // The current flag picks the direction. True leads to updateBookmark(item,
                        // false), ic_bookmark_tik and setBookmarked(false). False leads to the
                        // mirror steps with true and ic_bookmark_selected_tik.
                        if (itemModel.isBookmarked()) {
                            com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem3 = feedDetailFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem3);
                            // updateBookmark receives the target state while the model still holds
                            // the old flag, which is flipped only a few steps later.
                            feedDetailFragment.updateBookmark(feedItem3, false);
                            app.ui.binding.VideoVerticalChildBinding binding2 = feedDetailFragment.binding;
                            // A missing binding or icon skips only the drawable change; the model
                            // flag below is still updated.
                            if (binding2 != null && (bookmarkIcon = binding2.ivBookmark) != null) {
                                bookmarkIcon.setImageResource(com.money91.R.drawable.ic_bookmark_tik);
                            }
                            feedItem = feedDetailFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem);
                            feedItem.setBookmarked(false);
                        } else {
                            com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem4 = feedDetailFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem4);
                            feedDetailFragment.updateBookmark(feedItem4, true);
                            app.ui.binding.VideoVerticalChildBinding binding3 = feedDetailFragment.binding;
                            if (binding3 != null && (bookmarkIcon = binding3.ivBookmark) != null) {
                                bookmarkIcon.setImageResource(com.money91.R.drawable.ic_bookmark_selected_tik);
                            }
                            feedItem = feedDetailFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem);
                            feedItem.setBookmarked(true);
                        }
                    }
                    return;
                }
                return;
            default:
                // Every kind other than 0 lands here, so any unexpected value is treated as a
                // FeedCardFragment.
                FeedCardFragment feedCardFragment = (FeedCardFragment) fragment;
                if (feedCardFragment.getActivity() != null) {
                    view.startAnimation(feedCardFragment.scaleAnimation);
                    org.jalnefen.inputmethod.indic.PayBoardIndicApplication.logFirebaseEvent("vertical_video_bookmark");
                    if (feedCardFragment.getActivity() != null) {
                        com.elrevik.common.models.FeedDataModels.FeedLiteModel itemModel2 = feedCardFragment.feedItem;
                        Intrinsics.checkNotNull(itemModel2);
                        if (itemModel2.isBookmarked()) {
                            com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem5 = feedCardFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem5);
                            // Same flow as the detail branch, except the card fragment's static
                            // toggleBookmark takes the fragment itself as its first argument.
                            FeedCardFragment.toggleBookmark(feedCardFragment, feedItem5, false);
                            app.ui.binding.VideoVerticalChildBinding binding4 = feedCardFragment.binding;
                            if (binding4 != null && (bookmarkIcon = binding4.ivBookmark) != null) {
                                bookmarkIcon.setImageResource(com.money91.R.drawable.ic_bookmark_tik);
                            }
                            feedItem2 = feedCardFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem2);
                            feedItem2.setBookmarked(false);
                        } else {
                            com.elrevik.common.models.FeedDataModels.FeedLiteModel feedItem6 = feedCardFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem6);
                            FeedCardFragment.toggleBookmark(feedCardFragment, feedItem6, true);
                            app.ui.binding.VideoVerticalChildBinding binding5 = feedCardFragment.binding;
                            if (binding5 != null && (bookmarkIcon = binding5.ivBookmark) != null) {
                                bookmarkIcon.setImageResource(com.money91.R.drawable.ic_bookmark_selected_tik);
                            }
                            feedItem2 = feedCardFragment.feedItem;
                            Intrinsics.checkNotNull(feedItem2);
                            feedItem2.setBookmarked(true);
                        }
                    }
                    return;
                }
                return;
        }
    }

    public BookmarkToggleAction(Fragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }
}
