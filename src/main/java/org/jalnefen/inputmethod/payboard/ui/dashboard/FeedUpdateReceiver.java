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

/**
 * One receiver class for two broadcasts: action 0 updates a single post's stats at pageSize, any
 * other action merges a list of broadcast posts by post id.
 */
public final class FeedUpdateReceiver extends BroadcastReceiver {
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
                FeedFragment fragment2 = owner;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // pageSize is used as the index of the item being updated, so it must be a valid
                // position; a negative value skips the update.
                if (fragment2.pageSize >= 0) {
                    Serializable serializableExtra = intent.getSerializableExtra("PostDetailStats");
                    PostDetailStats postDetailStats = serializableExtra instanceof PostDetailStats ? (PostDetailStats) serializableExtra : null;
                    if (postDetailStats != null) {
                        ArrayList feedList2 = fragment2.feedList;
                        // Guards the index: with 3 items, pageSize 3 or more is ignored instead of
                        // throwing.
                        if (feedList2 != null && feedList2.size() > 0 && fragment2.pageSize < feedList2.size()) {
                            SocialTabData socialTabData = fragment2.tabData;
                            if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                                // In the status grid only broadcast statuses are refreshed; other
                                // stats are ignored there.
                                if (postDetailStats.isStatusBroadCast()) {
                                    if (postDetailStats.isStatusReadOrNotLocally()) {
                                        ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setReadStatusCount(postDetailStats.getReadStatusCount());
                                    }
                                    ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setStatusCount(postDetailStats.getStatusCount());
                                    ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setTotalUserViewCount(postDetailStats.getTotalUserViewCountForBroadcast());
                                    RecyclerView.Adapter adapter3 = fragment2.statusAdapter;
                                    if (adapter3 != null) {
                                        adapter3.notifyItemChanged(fragment2.pageSize);
                                    }
                                }
                            } else {
                                // Keeps the set of user ids in step with the like flag: liking
                                // adds the current user, unliking removes them.
                                if (postDetailStats.isLiked() && ((FeedLiteModel) feedList2.get(fragment2.pageSize)).getUserFriendsXAuthIdSet() != null) {
                                    Set<String> userFriendsXAuthIdSet = ((FeedLiteModel) feedList2.get(fragment2.pageSize)).getUserFriendsXAuthIdSet();
                                    UserPrefs.getInstance();
                                    userFriendsXAuthIdSet.add(UserPrefs.getUserId(context));
                                } else if (((FeedLiteModel) feedList2.get(fragment2.pageSize)).getUserFriendsXAuthIdSet() != null) {
                                    Set<String> userFriendsXAuthIdSet2 = ((FeedLiteModel) feedList2.get(fragment2.pageSize)).getUserFriendsXAuthIdSet();
                                    UserPrefs.getInstance();
                                    if (userFriendsXAuthIdSet2.contains(UserPrefs.getUserId(context))) {
                                        // Removal goes through a fresh copy that is then set back,
                                        // so the model ends up with a new set rather than a
                                        // changed one.
                                        HashSet<String> hashSet = new HashSet<>();
                                        hashSet.addAll(((FeedLiteModel) feedList2.get(fragment2.pageSize)).getUserFriendsXAuthIdSet());
                                        UserPrefs.getInstance();
                                        hashSet.remove(UserPrefs.getUserId(context));
                                        ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setUserFriendsXAuthIdSet(hashSet);
                                    }
                                }
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setViewCount(postDetailStats.getViewCount());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setLiked(postDetailStats.isLiked());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setNoOfLikes(postDetailStats.getLikeCount());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setNoOfcomments(postDetailStats.getCommentCount());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setRepostCount(postDetailStats.getRepostCount());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setShareCount(postDetailStats.getShareCount());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setFollowing(postDetailStats.isFollowing());
                                ((FeedLiteModel) feedList2.get(fragment2.pageSize)).setBookmarked(postDetailStats.isBookmarked());
                                RecyclerView.Adapter adapter4 = (socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STAGGERED ? fragment2.feedAdapter : fragment2.productAdapter;
                                if (adapter4 != null) {
                                    adapter4.notifyItemChanged(fragment2.pageSize);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                FeedFragment fragment = owner;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                SocialTabData socialTabData = fragment.tabData;
                // Merging only happens outside the status grid.
                if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) != TabCardViewType.STATUS_GRID) {
                    Serializable serializableExtra = intent.getSerializableExtra("FeedLiteModel");
                    ArrayList arrayList = serializableExtra instanceof ArrayList ? (ArrayList) serializableExtra : null;
                    if (arrayList != null) {
                        ArrayList feedList = fragment.feedList;
                        Integer feedListSize = feedList != null ? feedList.size() : null;
                        // Throws if feedList is null, so this branch assumes the feed has been
                        // loaded.
                        Intrinsics.checkNotNull(feedListSize);
                        int intValue = feedListSize;
                        // Nested scan costs feed size times broadcast size; each feed item takes
                        // the first broadcast entry with an equal post id, then breaks.
                        for (int i10 = 0; i10 < intValue; i10++) {
                            Integer broadCastFeedListSize = Integer.valueOf(arrayList.size());
                            Intrinsics.checkNotNull(broadCastFeedListSize);
                            int broadCastFeedListSize2 = broadCastFeedListSize;
                            int j = 0;
                            while (j < broadCastFeedListSize2) {
                                FeedLiteModel feedModel = feedList != null ? (FeedLiteModel) feedList.get(i10) : null;
                                String postId = feedModel != null ? feedModel.getPostId() : null;
                                FeedLiteModel broadCastModel = (FeedLiteModel) arrayList.get(j);
                                // areEqual treats two null ids as a match, so a feed item and a
                                // broadcast entry both lacking ids are merged.
                                if (!Intrinsics.areEqual(postId, broadCastModel != null ? broadCastModel.getPostId() : null)) {
                                    j++;
                                    continue;
                                }
                                if (feedList != null) {
                                    FeedLiteModel broadCastFeedModel = (FeedLiteModel) feedList.get(i10);
                                    if (broadCastFeedModel != null) {
                                        FeedLiteModel broadCastFeedModel1 = (FeedLiteModel) arrayList.get(j);
                                        // View count is copied even when null, unlike likes,
                                        // supporters and comments, which are only copied when
                                        // present.
                                        broadCastFeedModel.setViewCount(broadCastFeedModel1 != null ? broadCastFeedModel1.getViewCount() : null);
                                    }
                                }
                                FeedLiteModel likesModel = (FeedLiteModel) arrayList.get(j);
                                if ((likesModel != null ? likesModel.getNoOfLikes() : null) != null && feedList != null) {
                                    FeedLiteModel broadCastFeedModel = (FeedLiteModel) feedList.get(i10);
                                    if (broadCastFeedModel != null) {
                                        FeedLiteModel broadCastFeedModel1 = (FeedLiteModel) arrayList.get(j);
                                        Number noOfLikes = broadCastFeedModel1 != null ? broadCastFeedModel1.getNoOfLikes() : null;
                                        Intrinsics.checkNotNullExpressionValue(noOfLikes, "broadCastFeedliteList?.get(j)?.noOfLikes");
                                        broadCastFeedModel.setNoOfLikes(noOfLikes.longValue());
                                    }
                                }
                                if (feedList != null) {
                                    FeedLiteModel broadCastFeedModel2 = (FeedLiteModel) feedList.get(i10);
                                    if (broadCastFeedModel2 != null) {
                                        FeedLiteModel broadCastFeedModel3 = (FeedLiteModel) arrayList.get(j);
                                        Boolean isLiked = broadCastFeedModel3 != null ? broadCastFeedModel3.isLiked() : null;
                                        // isLiked and isContentSupported must be non-null in every
                                        // matched broadcast entry or the merge throws.
                                        Intrinsics.checkNotNull(isLiked);
                                        broadCastFeedModel2.setLiked(isLiked);
                                    }
                                }
                                if (feedList != null) {
                                    FeedLiteModel broadCastFeedModel2 = (FeedLiteModel) feedList.get(i10);
                                    if (broadCastFeedModel2 != null) {
                                        FeedLiteModel broadCastFeedModel4 = (FeedLiteModel) arrayList.get(j);
                                        Boolean isContentSupported = broadCastFeedModel4 != null ? broadCastFeedModel4.isContentSupported() : null;
                                        Intrinsics.checkNotNull(isContentSupported);
                                        broadCastFeedModel2.setContentSupported(isContentSupported);
                                    }
                                }
                                FeedLiteModel broadCastFeedModel4 = (FeedLiteModel) arrayList.get(j);
                                if ((broadCastFeedModel4 != null ? broadCastFeedModel4.getContentSupporterCount() : null) != null && feedList != null) {
                                    FeedLiteModel broadCastFeedModel5 = (FeedLiteModel) feedList.get(i10);
                                    if (broadCastFeedModel5 != null) {
                                        FeedLiteModel broadCastFeedModel6 = (FeedLiteModel) arrayList.get(j);
                                        broadCastFeedModel5.setContentSupporterCount(broadCastFeedModel6 != null ? broadCastFeedModel6.getContentSupporterCount() : null);
                                    }
                                }
                                FeedLiteModel commentsModel = (FeedLiteModel) arrayList.get(j);
                                if ((commentsModel != null ? commentsModel.getNoOfcomments() : null) != null && feedList != null) {
                                    FeedLiteModel broadCastFeedModel5 = (FeedLiteModel) feedList.get(i10);
                                    if (broadCastFeedModel5 != null) {
                                        FeedLiteModel broadCastFeedModel6 = (FeedLiteModel) arrayList.get(j);
                                        broadCastFeedModel5.setNoOfcomments(broadCastFeedModel6 != null ? broadCastFeedModel6.getNoOfcomments() : null);
                                    }
                                }
                                SocialTabData tabData = fragment.tabData;
                                // The row is refreshed in whichever adapter backs the current
                                // layout: the feed adapter for staggered, otherwise the product
                                // adapter.
                                if ((tabData != null ? tabData.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                                    RecyclerView.Adapter adapter = fragment.feedAdapter;
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(i10);
                                    }
                                } else {
                                    RecyclerView.Adapter adapter2 = fragment.productAdapter;
                                    if (adapter2 != null) {
                                        adapter2.notifyItemChanged(i10);
                                    }
                                }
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
