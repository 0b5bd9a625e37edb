package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.DailyLuckDataViewType;
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper;
import com.elrevik.common.models.videodetail.PostDetailStats;
import com.elrevik.common.utils.UserPrefs;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Broadcast receivers of several dashboard screens; kind says whose:
 * 12 DailyLuckFragAdapter - "WinnerResponseWrapper": the latest winners fill the weekly/monthly
 *    winners card;
 * 13 DailyLuckLocal91Frag and 17 HomeFragment - "LOCAL_BROADCAST_SCRATCH_CARD_TAB_OPEN": the
 *    scratch cards were opened elsewhere, the list is loaded again;
 * 15 FeedsByTagFragment and 16 FeedsByTagFragmentOld - "PostDetailStats": the stats of the post
 *    opened from the list (its position is kept in scrollOffset) are copied onto that list item.
 */
public final class ScreenUpdateReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public ScreenUpdateReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 12: {
                DailyLuckFragAdapter adapter = (DailyLuckFragAdapter) owner;
                Serializable extra = intent.getSerializableExtra("WinnerResponseWrapper");
                if (!(extra instanceof WinnerResponseWrapper)) {
                    return;
                }
                List<AppHomeDTO> items = adapter.items;
                for (int i = 0; i < items.size(); i++) {
                    AppHomeDTO item = items.get(i);
                    if (item != null && item.getDailyLuckDataViewType() == DailyLuckDataViewType.SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC) {
                        item.setWinnerResponseWrapper((WinnerResponseWrapper) extra);
                        adapter.notifyItemChanged(i);
                    }
                }
                return;
            }
            case 13: {
                DailyLuckLocal91Frag fragment = (DailyLuckLocal91Frag) owner;
                if (fragment.getActivity() != null) {
                    fragment.items.clear();
                    fragment.refresh();
                }
                return;
            }
            case 15: {
                FeedsByTagFragment fragment = (FeedsByTagFragment) owner;
                applyStats(context, intent, fragment.items, fragment.scrollOffset, fragment.adapter);
                return;
            }
            case 16: {
                FeedsByTagFragmentOld fragment = (FeedsByTagFragmentOld) owner;
                applyStats(context, intent, fragment.feeds, fragment.scrollOffset, fragment.adapter);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) owner;
                if (fragment.getActivity() != null) {
                    fragment.homeItems.clear();
                    fragment.loadHomeData();
                }
            }
        }
    }

    private static void applyStats(Context context, Intent intent, List<FeedLiteModel> items, int position,
                                   RecyclerView.Adapter<?> adapter) {
        Serializable extra = intent.getSerializableExtra("PostDetailStats");
        if (!(extra instanceof PostDetailStats) || items == null || position < 0 || position >= items.size()) {
            return;
        }
        PostDetailStats stats = (PostDetailStats) extra;
        FeedLiteModel item = items.get(position);
        if (item == null) {
            return;
        }
        // The current user joins or leaves the set of users who liked the post.
        Set<String> likers = item.getUserFriendsXAuthIdSet();
        if (likers != null) {
            UserPrefs.getInstance();
            String userId = UserPrefs.getUserId(context);
            HashSet<String> updated = new HashSet<>(likers);
            if (stats.isLiked()) {
                updated.add(userId);
            } else {
                updated.remove(userId);
            }
            item.setUserFriendsXAuthIdSet(updated);
        }
        item.setViewCount(stats.getViewCount());
        item.setLiked(stats.isLiked());
        item.setNoOfLikes(stats.getLikeCount());
        item.setNoOfcomments(stats.getCommentCount());
        item.setRepostCount(stats.getRepostCount());
        item.setShareCount(stats.getShareCount());
        item.setFollowing(stats.isFollowing());
        item.setBookmarked(stats.isBookmarked());
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
