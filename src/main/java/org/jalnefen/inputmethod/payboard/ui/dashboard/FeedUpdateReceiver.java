/*
 * Applies post statistics broadcast from elsewhere in the app to the items a FeedFragment already
 * shows, then redraws the affected rows. With action 0 the intent carries one PostDetailStats for
 * the item at the fragment's pageSize position. That item is updated either as a status tile or as
 * a regular post, depending on the tab's card view type. With any other action the intent carries
 * a list of FeedLiteModel objects, each matched to feed items by post id and merged field by
 * field; status grid tabs are skipped on this path. The receiver edits the fragment's list in
 * place and notifies the matching adapter.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.models.FeedDataModels.TabCardViewType;
import com.elrevik.common.models.videodetail.PostDetailStats;
import com.elrevik.common.utils.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class FeedUpdateReceiver extends BroadcastReceiver {
    /**
     * 0 selects the single-post stats path; every other value selects the batch list path.
     */
    public final int action;
    public final FeedFragment owner;

    public FeedUpdateReceiver(FeedFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0: {
                FeedFragment fragment = owner;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // pageSize is used here as the index of the post to update, so a negative value
                // means no post is selected and the broadcast is dropped.
                if (fragment.pageSize >= 0) {
                    Serializable serializableExtra = intent.getSerializableExtra("PostDetailStats");
                    // An extra of any other type, or a missing one, is treated as null and
                    // ignored.
                    PostDetailStats postDetailStats = serializableExtra instanceof PostDetailStats ? (PostDetailStats) serializableExtra : null;
                    if (postDetailStats != null) {
                        ArrayList feedList = fragment.feedList;
                        // The index must fall inside the list: pageSize 5 with 5 items is
                        // rejected, while with 6 items the sixth item is updated.
                        if (feedList != null && feedList.size() > 0 && fragment.pageSize < feedList.size()) {
                            SocialTabData socialTabData = fragment.tabData;
                            // Missing tab data counts as not a status grid, so it takes the
                            // regular post path.
                            if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                                // On a status grid only broadcast-status stats are applied; any
                                // other stats leave the tile unchanged.
                                if (postDetailStats.isStatusBroadCast()) {
                                    // The read count is copied only when the status was read
                                    // locally, while the status count and the view count are
                                    // always copied.
                                    if (postDetailStats.isStatusReadOrNotLocally()) {
                                        ((FeedLiteModel) feedList.get(fragment.pageSize)).setReadStatusCount(postDetailStats.getReadStatusCount());
                                    }
                                    ((FeedLiteModel) feedList.get(fragment.pageSize)).setStatusCount(postDetailStats.getStatusCount());
                                    ((FeedLiteModel) feedList.get(fragment.pageSize)).setTotalUserViewCount(postDetailStats.getTotalUserViewCountForBroadcast());
                                    RecyclerView.Adapter adapter = fragment.statusAdapter;
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(fragment.pageSize);
                                    }
                                }
                            } else {
                                // When the post is liked, the current user's id is added to the
                                // item's friends set; a null set is left alone.
                                if (postDetailStats.isLiked() && ((FeedLiteModel) feedList.get(fragment.pageSize)).getUserFriendsXAuthIdSet() != null) {
                                    Set<String> userFriendsXAuthIdSet = ((FeedLiteModel) feedList.get(fragment.pageSize)).getUserFriendsXAuthIdSet();
                                    UserPrefs.getInstance();
                                    userFriendsXAuthIdSet.add(UserPrefs.getUserId(context));
                                } else if (((FeedLiteModel) feedList.get(fragment.pageSize)).getUserFriendsXAuthIdSet() != null) {
                                    Set<String> userFriendsXAuthIdSet = ((FeedLiteModel) feedList.get(fragment.pageSize)).getUserFriendsXAuthIdSet();
                                    UserPrefs.getInstance();
                                    if (userFriendsXAuthIdSet.contains(UserPrefs.getUserId(context))) {
                                        HashSet<String> hashSet = new HashSet<>();
                                        hashSet.addAll(((FeedLiteModel) feedList.get(fragment.pageSize)).getUserFriendsXAuthIdSet());
                                        UserPrefs.getInstance();
                                        hashSet.remove(UserPrefs.getUserId(context));
                                        ((FeedLiteModel) feedList.get(fragment.pageSize)).setUserFriendsXAuthIdSet(hashSet);
                                    }
                                }
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setViewCount(postDetailStats.getViewCount());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setLiked(postDetailStats.isLiked());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setNoOfLikes(postDetailStats.getLikeCount());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setNoOfcomments(postDetailStats.getCommentCount());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setRepostCount(postDetailStats.getRepostCount());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setShareCount(postDetailStats.getShareCount());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setFollowing(postDetailStats.isFollowing());
                                ((FeedLiteModel) feedList.get(fragment.pageSize)).setBookmarked(postDetailStats.isBookmarked());
                                // Staggered tabs redraw through feedAdapter; every other card
                                // type, including missing tab data, uses productAdapter.
                                RecyclerView.Adapter adapter = (socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STAGGERED ? fragment.feedAdapter : fragment.productAdapter;
                                if (adapter != null) {
                                    adapter.notifyItemChanged(fragment.pageSize);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            }
            // Every non-zero action lands here.
            default: {
                FeedFragment fragment = owner;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                SocialTabData socialTabData = fragment.tabData;
                // Status grid tabs take no batch updates.
                if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) != TabCardViewType.STATUS_GRID) {
                    Serializable serializableExtra = intent.getSerializableExtra("FeedLiteModel");
                    ArrayList arrayList = serializableExtra instanceof ArrayList ? (ArrayList) serializableExtra : null;
                    if (arrayList != null) {
                        ArrayList feedList = fragment.feedList;
                        Integer feedListSize = feedList != null ? feedList.size() : null;
                        // Throws if the fragment has no feed list, because the broadcast list is
                        // known to be present at this point.
                        Intrinsics.checkNotNull(feedListSize);
                        int intValue = feedListSize;
                        // Each feed item is compared against the whole broadcast list, so the cost
                        // grows with the product of both sizes: 20 feed items and 5 models take at
                        // most 100 comparisons.
                        for (int i = 0; i < intValue; i++) {
                            Integer broadCastFeedListSize = Integer.valueOf(arrayList.size());
                            Intrinsics.checkNotNull(broadCastFeedListSize);
                            int broadcastCount = broadCastFeedListSize;
                            int j = 0;
                            while (j < broadcastCount) {
                                FeedLiteModel feedModel = feedList != null ? (FeedLiteModel) feedList.get(i) : null;
                                String postId = feedModel != null ? feedModel.getPostId() : null;
                                FeedLiteModel broadCastModel = (FeedLiteModel) arrayList.get(j);
                                // Intrinsics.areEqual treats two null post ids as equal, so a feed
                                // item and a broadcast model that both lack an id do match.
                                if (!Intrinsics.areEqual(postId, broadCastModel != null ? broadCastModel.getPostId() : null)) {
                                    j++;
                                    continue;
                                }
                                if (feedList != null) {
                                    FeedLiteModel feedItem = (FeedLiteModel) feedList.get(i);
                                    if (feedItem != null) {
                                        FeedLiteModel broadcastItem = (FeedLiteModel) arrayList.get(j);
                                        // The view count is copied even when the broadcast value
                                        // is null.
                                        feedItem.setViewCount(broadcastItem != null ? broadcastItem.getViewCount() : null);
                                    }
                                }
                                FeedLiteModel likesModel = (FeedLiteModel) arrayList.get(j);
                                // The like count is copied only when the broadcast carries one, so
                                // a null keeps the existing count.
                                if ((likesModel != null ? likesModel.getNoOfLikes() : null) != null && feedList != null) {
                                    FeedLiteModel feedItem = (FeedLiteModel) feedList.get(i);
                                    if (feedItem != null) {
                                        FeedLiteModel broadcastItem = (FeedLiteModel) arrayList.get(j);
                                        Number noOfLikes = broadcastItem != null ? broadcastItem.getNoOfLikes() : null;
                                        Intrinsics.checkNotNullExpressionValue(noOfLikes, "broadCastFeedliteList?.get(j)?.noOfLikes");
                                        feedItem.setNoOfLikes(noOfLikes.longValue());
                                    }
                                }
                                if (feedList != null) {
                                    FeedLiteModel feedItem = (FeedLiteModel) feedList.get(i);
                                    if (feedItem != null) {
                                        FeedLiteModel broadcastItem = (FeedLiteModel) arrayList.get(j);
                                        Boolean isLiked = broadcastItem != null ? broadcastItem.isLiked() : null;
                                        // The liked flag and the content supported flag are
                                        // required; a null here throws instead of being skipped.
                                        Intrinsics.checkNotNull(isLiked);
                                        feedItem.setLiked(isLiked);
                                    }
                                }
                                if (feedList != null) {
                                    FeedLiteModel feedItem = (FeedLiteModel) feedList.get(i);
                                    if (feedItem != null) {
                                        FeedLiteModel broadcastItem = (FeedLiteModel) arrayList.get(j);
                                        Boolean isContentSupported = broadcastItem != null ? broadcastItem.isContentSupported() : null;
                                        Intrinsics.checkNotNull(isContentSupported);
                                        feedItem.setContentSupported(isContentSupported);
                                    }
                                }
                                FeedLiteModel supportersModel = (FeedLiteModel) arrayList.get(j);
                                // Supporter and comment counts follow the like count rule: a null
                                // in the broadcast keeps the existing value.
                                if ((supportersModel != null ? supportersModel.getContentSupporterCount() : null) != null && feedList != null) {
                                    FeedLiteModel feedItem = (FeedLiteModel) feedList.get(i);
                                    if (feedItem != null) {
                                        FeedLiteModel broadcastItem = (FeedLiteModel) arrayList.get(j);
                                        feedItem.setContentSupporterCount(broadcastItem != null ? broadcastItem.getContentSupporterCount() : null);
                                    }
                                }
                                FeedLiteModel commentsModel = (FeedLiteModel) arrayList.get(j);
                                if ((commentsModel != null ? commentsModel.getNoOfcomments() : null) != null && feedList != null) {
                                    FeedLiteModel feedItem = (FeedLiteModel) feedList.get(i);
                                    if (feedItem != null) {
                                        FeedLiteModel broadcastItem = (FeedLiteModel) arrayList.get(j);
                                        feedItem.setNoOfcomments(broadcastItem != null ? broadcastItem.getNoOfcomments() : null);
                                    }
                                }
                                SocialTabData tabData = fragment.tabData;
                                // Row i is redrawn in the adapter chosen by card type, as in the
                                // single-post path.
                                if ((tabData != null ? tabData.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                                    RecyclerView.Adapter adapter = fragment.feedAdapter;
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(i);
                                    }
                                } else {
                                    RecyclerView.Adapter adapter = fragment.productAdapter;
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                                // Only the first matching broadcast model is applied to a feed
                                // item; later models with the same id are ignored for that item.
                                break;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
