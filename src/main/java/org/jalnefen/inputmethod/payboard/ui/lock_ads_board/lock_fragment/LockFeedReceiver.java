package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.videodetail.PostDetailStats;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * Applies like and comment counts sent in a "PostDetailStats" broadcast to the item of the current
 * tab whose post was opened (the screen's openedPosition), then redraws that row.
 */
public final class LockFeedReceiver extends BroadcastReceiver {
    public final LockFeedScreen screen;
    public LockFeedReceiver(LockFeedScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        PostDetailStats stats = (PostDetailStats) intent.getSerializableExtra("PostDetailStats");

        ArrayList<FeedLiteModel> items = null;

        // If currentTab is still null when a broadcast arrives, this switch throws.
        switch (screen.currentTab) {
            case LATEST:
                items = screen.latestItems;
                break;
            case TRENDING:
                items = screen.trendingItems;
                break;
            case MINE:
                items = screen.mineItems;
                break;
            case FOLLOWERS:
                items = screen.followersItems;
                break;
        }

        // the broadcast stats are applied to the opened item of the current tab
        int position = screen.openedPosition;
        if (items != null && position >= 0 && position < items.size()) {
            // A post that came without the id set keeps none; only its counts are updated.
            if (stats.isLiked() && items.get(position).getUserFriendsXAuthIdSet() != null) {
                // On a like, the current user's id is added to the item's id set in place. A set
                // ignores a duplicate, so a repeated like adds nothing.
                items.get(position).getUserFriendsXAuthIdSet().add(Objects.requireNonNull(UserPrefs.getInstance()).getUserId(context));
            } else if (items.get(position).getUserFriendsXAuthIdSet() != null) {
                items.get(position).getUserFriendsXAuthIdSet().contains(UserPrefs.getInstance().getUserId(context));
                // On an unlike, a copy of the set without the user's id replaces the old set,
                // rather than removing the id in place.
                HashSet<String> updateSet = new HashSet<>();
                updateSet.addAll(items.get(position).getUserFriendsXAuthIdSet());
                updateSet.remove(UserPrefs.getInstance().getUserId(context));
                items.get(position).setUserFriendsXAuthIdSet(updateSet);
            }

            items.get(position).setLiked(stats.isLiked());
            items.get(position).setNoOfLikes(stats.getLikeCount());
            items.get(position).setNoOfcomments(stats.getCommentCount());
            // Assumes the adapter already exists; it does once showFeed has run for a non-empty
            // list.
            screen.adapter.notifyItemChanged(position);
        }
    }
}
