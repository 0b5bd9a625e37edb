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
 * Applies like and comment counts sent in a "PostDetailStats" broadcast to the first item of the
 * current tab, then redraws that row.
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

        // the broadcast stats are applied to the first item of the current tab
        if (items != null && items.size() > 0) {
            if (stats.isLiked()) {
                // On a like, the current user's id is added to the item's id set in place. A set
                // ignores a duplicate, so a repeated like adds nothing.
                items.get(0).getUserFriendsXAuthIdSet().add(Objects.requireNonNull(UserPrefs.getInstance()).getUserId(context));
            } else {
                items.get(0).getUserFriendsXAuthIdSet().contains(UserPrefs.getInstance().getUserId(context));
                // On an unlike, a copy of the set without the user's id replaces the old set,
                // rather than removing the id in place.
                HashSet<String> updateSet = new HashSet<>();
                updateSet.addAll(items.get(0).getUserFriendsXAuthIdSet());
                updateSet.remove(UserPrefs.getInstance().getUserId(context));
                items.get(0).setUserFriendsXAuthIdSet(updateSet);
            }

            items.get(0).setLiked(stats.isLiked());
            items.get(0).setNoOfLikes(stats.getLikeCount());
            items.get(0).setNoOfcomments(stats.getCommentCount());
            // Assumes the adapter already exists; it does once showFeed has run for a non-empty
            // list.
            screen.adapter.notifyItemChanged(0);
        }
    }
}
