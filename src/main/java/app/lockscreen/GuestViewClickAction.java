package app.lockscreen;

import android.view.View;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

import app.ui.binding.VideoVerticalChildBinding;

/**
 * The lock screen feed card's bookmark tap, run once the guest check has passed: the tapped view
 * pops, the post's bookmark flips, the icon follows and the new state is sent to the server.
 */
public final class GuestViewClickAction implements ActionListener {
    public final FeedDetailFragment fragment;
    public final View view;
    public final int kind;

    public GuestViewClickAction(FeedDetailFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void perform() {
        FeedLiteModel feedItem = fragment.feedItem;
        if (fragment.getActivity() == null || feedItem == null) {
            return;
        }
        view.startAnimation(fragment.scaleAnimation);
        boolean bookmarked = !feedItem.isBookmarked();
        feedItem.setBookmarked(bookmarked);
        VideoVerticalChildBinding binding = fragment.binding;
        if (binding != null) {
            binding.ivBookmark.setImageResource(bookmarked ? R.drawable.ic_bookmark_selected_tik : R.drawable.ic_bookmark_tik);
        }
        fragment.updateBookmark(feedItem, bookmarked);
    }
}
