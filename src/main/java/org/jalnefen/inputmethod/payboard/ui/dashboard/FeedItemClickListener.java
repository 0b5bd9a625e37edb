/*
 * Handles clicks on feed list rows with one of two actions chosen by `kind`: 0 reports an ad click
 * and hands the row's ad campaign to the adapter's ad loader, and any other value opens the
 * clicked feed item. Both paths read the adapter's item list at the stored position, so that
 * position has to still index the list when the click arrives. The feed path first records the
 * position on the owning fragment, then picks a destination from the feed key, the card view type
 * and the application id.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.MiniAppModel;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockFeedScreen;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class FeedItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedAdapter owner;
    public final int position;

    public FeedItemClickListener(FeedAdapter feedAdapter, int position, int kind) {
        this.kind = kind;
        this.owner = feedAdapter;
        this.position = position;
    }

    private static void handleAdClick(int position, FeedAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        PayBoardIndicApplication.logFirebaseEvent("ads_click_by_video_list");
        // The second event name ends with the adapter's ad type id, so a separate event is logged
        // for each ad type.
        PayBoardIndicApplication.logFirebaseEvent("on_ad_clicked_" + adapter.adTypeId);
        // Any exception from reading the nested ad objects or from the loader call, such as a null
        // DTO or a position past the list end, is caught and printed, and the click then does
        // nothing further.
        try {
            com.google.firebase.messaging.t_2 adLoader = adapter.adLoader;
            if (adLoader != null) {
                adLoader.O(adapter.items.get(position).getNativeProductAdDTO().getCampaignActionDTO(), adapter.items.get(position).getNativeProductAdDTO().getProductMediaDTO().getCampaignId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleFeedClick(int position, FeedAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        List items = adapter.items;
        String feedKey = adapter.feedKey;
        int pageIndex = adapter.pageIndex;
        Context context = adapter.context;
        // This flag is passed to each detail screen; the mini-app path also uses the context type
        // to finish the lock screen after launching.
        boolean isFromLockScreen = context instanceof LockScreenActivity;
        FeedLiteModel feedLiteModel = (FeedLiteModel) items.get(position);
        Fragment fragment = adapter.getOwnerFragment();
        // The clicked position goes into a different field for each fragment type; for any other
        // fragment, or none, nothing is recorded.
        if (fragment != null && (fragment instanceof FeedFragment)) {
            ((FeedFragment) fragment).pageSize = position;
        } else if (fragment != null && (fragment instanceof FeedsByTagFragment)) {
            ((FeedsByTagFragment) fragment).scrollOffset = position;
        } else if (fragment instanceof LockFeedScreen) {
            ((LockFeedScreen) fragment).openedPosition = position;
        }
        if (!TextUtils.isEmpty(feedKey)) {
            // With a non-empty feed key, the detail screen gets a new list holding the items from
            // the clicked one to the end. Clicking position 3 of 10 items passes items 3 to 9,
            // plus the position 3 itself and the page index. Copying into an ArrayList detaches it
            // from later changes to the adapter's list.
            AppUtils.buildDetailIntent(feedLiteModel.getFeedCardViewType(), adapter.context, isFromLockScreen, new ArrayList(items.subList(position, items.size())), adapter.tabData, position, feedKey, pageIndex, 0L, true);
        } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.VIDEO_BOARD_VIDEO)) {
            // This and the next two card types make the same detail call; postId must parse as a
            // long, or Long.parseLong throws a NumberFormatException.
            AppUtils.openDetailFragment(feedLiteModel.getFeedCardViewType(), adapter.context, Long.parseLong(feedLiteModel.getPostId()), Boolean.FALSE, feedLiteModel.isBookmarked(), isFromLockScreen);
        } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.DHARMIK_BOARD_IMAGE)) {
            AppUtils.openDetailFragment(feedLiteModel.getFeedCardViewType(), adapter.context, Long.parseLong(feedLiteModel.getPostId()), Boolean.FALSE, feedLiteModel.isBookmarked(), isFromLockScreen);
        } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.SHARE_BOARD_IMAGE)) {
            AppUtils.openDetailFragment(feedLiteModel.getFeedCardViewType(), adapter.context, Long.parseLong(feedLiteModel.getPostId()), Boolean.FALSE, feedLiteModel.isBookmarked(), isFromLockScreen);
        } else {
            // QnA audio and QnA video skip to the detail call at the end. Other types go on only
            // when the application id is 128 or the card is a live video; every remaining type is
            // ignored.
            if (!feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.QNA_AUDIO)) {
                if (!feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.QNA_VIDEO)) {
                    if (!(feedLiteModel.getApplicationId() == 128 || feedLiteModel.getFeedCardViewType() == FeedCardViewType.LIVE_VIDEO)) {
                        return;
                    }
                    MiniAppModel miniAppModel = new MiniAppModel();
                    miniAppModel.setId(feedLiteModel.getApplicationId());
                    miniAppModel.setName(feedLiteModel.getApplicationName());
                    miniAppModel.setIconImageURL(feedLiteModel.getAppIconURL());
                    // A missing click URL is replaced with a fixed default and written back onto
                    // the feed model itself, so later clicks on this item reuse it.
                    if (feedLiteModel.getClickUrl() == null) {
                        feedLiteModel.setClickUrl("https://shop.example/");
                    }
                    miniAppModel.setApplicationURL(feedLiteModel.getClickUrl());
                    Intent intent = new Intent(context, OneAppWebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // SINGLE_TOP reuses an OneAppWebViewActivity already on top of the stack
                    // instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("MINI_APP_MODEL", miniAppModel);
                    context.startActivity(intent);
                    // When the feed was opened from the lock screen, that activity is finished
                    // once the mini app has been started.
                    if (context instanceof LockScreenActivity) {
                        ((LockScreenActivity) context).finish();
                        return;
                    }
                    return;
                }
            }
            AppUtils.openDetailFragment(feedLiteModel.getFeedCardViewType(), adapter.context, Long.parseLong(feedLiteModel.getPostId()), Boolean.FALSE, feedLiteModel.isBookmarked(), isFromLockScreen);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                handleAdClick(this.position, this.owner);
                return;
            default:
                handleFeedClick(this.position, this.owner);
                return;
        }
    }
}
