/*
 * Handles taps on a FeedAdapter row, with $r8$classId choosing between two behaviours for the row
 * at position f$1. Branch 0 handles a native product ad: it logs click events, passes the ad's
 * campaign data to adLoader and saves an ad-served record. Any other value opens the tapped feed
 * item. It first stores the position on the owner fragment, then takes one of three routes. It
 * builds a detail intent over the rest of the list when feedKey is set, opens a detail fragment
 * for certain card types, or launches OneAppWebViewActivity for mini-app and live-video items.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrevik.common.appdb.utils.AdUtils;
import com.elrevik.common.enums.AdNetwork;
import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ads.AdPosition;
import com.elrevik.common.models.ads.AdsType;
import com.elrevik.common.models.ads.UserAdServedData;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class FeedItemClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final FeedAdapter f$0;
    public final int f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                FeedAdapter this$0 = this.f$0;
                int i = this.f$1;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PayBoardIndicApplication.logEvent("ads_click_by_video_list");
                // The event name carries the adapter's adTypeId; for example, adTypeId 3 logs
                // "on_ad_clicked_3".
                PayBoardIndicApplication.logEvent("on_ad_clicked_" + this$0.adTypeId);
                // Any exception here, such as a null ad DTO at this position, is printed and
                // swallowed. The served-ad record below is then also skipped.
                try {
                    com.google.firebase.messaging.t_2 adLoader = this$0.adLoader;
                    if (adLoader != null) {
                        adLoader.O(this$0.items.get(i).getNativeProductAdDTO().getCampaignActionDTO(),
                                this$0.items.get(i).getNativeProductAdDTO().getProductMediaDTO().getCampaignId());
                    }
                    // The served record is saved even when adLoader is null.
                    AdUtils.saveAdServedInDB(this$0.context, new UserAdServedData(0L, 1L, AdNetwork.M91_NATIVE, AdsType.PRODUCT, AdPosition.FLOATING));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                FeedAdapter this$02 = this.f$0;
                int position = this.f$1;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                List<FeedLiteModel> list = this$02.items;
                String str = this$02.feedKey;
                int pageIndex = this$02.pageIndex;
                FeedLiteModel feedLiteModel = list.get(position);
                Fragment fragment = this$02.getOwnerFragment();
                // The clicked position is written into whichever of the two owner fragment types
                // is present. Any other owner, or no owner at all, receives nothing.
                if (fragment == null || !(fragment instanceof FeedFragment)) {
                    Fragment ownerFragment = this$02.getOwnerFragment();
                    if (ownerFragment != null && (ownerFragment instanceof FeedsByTagFragment)) {
                        ((FeedsByTagFragment) ownerFragment).scrollOffset = position;
                    }
                } else {
                    ((FeedFragment) fragment).pageSize = position;
                }
                // A non-empty feedKey takes priority over the card type. The detail intent
                // receives the items from the clicked position to the end, so position 4 of 10
                // passes items 4 through 9.
                if (!TextUtils.isEmpty(str)) {
                    int size = list.size();
                    FeedCardViewType feedCardViewType = feedLiteModel.getFeedCardViewType();
                    Context context = this$02.context;
                    boolean z = this$02.fixedHeight;
                    ArrayList<FeedLiteModel> arrayList = new ArrayList<>(list.subList(position, size));
                    AppUtils.buildDetailIntent(feedCardViewType, context, z, arrayList, this$02.tabData, position, str, pageIndex, 0L, true);
                    return;
                } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.VIDEO_BOARD_VIDEO)) {
                    FeedCardViewType feedCardViewType = feedLiteModel.getFeedCardViewType();
                    Context context = this$02.context;
                    // A non-numeric post id makes Long.parseLong throw NumberFormatException.
                    String postId = feedLiteModel.getPostId();
                    AppUtils.openDetailFragment(feedCardViewType, context, Long.parseLong(postId), Boolean.FALSE, feedLiteModel.isBookmarked(), this$02.fixedHeight);
                    return;
                } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.DHARMIK_BOARD_IMAGE)) {
                    FeedCardViewType feedCardViewType = feedLiteModel.getFeedCardViewType();
                    Context context = this$02.context;
                    String postId = feedLiteModel.getPostId();
                    AppUtils.openDetailFragment(feedCardViewType, context, Long.parseLong(postId), Boolean.FALSE, feedLiteModel.isBookmarked(), this$02.fixedHeight);
                    return;
                } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.SHARE_BOARD_IMAGE)) {
                    FeedCardViewType feedCardViewType = feedLiteModel.getFeedCardViewType();
                    Context context = this$02.context;
                    String postId = feedLiteModel.getPostId();
                    AppUtils.openDetailFragment(feedCardViewType, context, Long.parseLong(postId), Boolean.FALSE, feedLiteModel.isBookmarked(), this$02.fixedHeight);
                    return;
                } else if (feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.QNA_AUDIO) || feedLiteModel.getFeedCardViewType().equals(FeedCardViewType.QNA_VIDEO)) {
                    FeedCardViewType feedCardViewType = feedLiteModel.getFeedCardViewType();
                    Context context = this$02.context;
                    String postId = feedLiteModel.getPostId();
                    AppUtils.openDetailFragment(feedCardViewType, context, Long.parseLong(postId), Boolean.FALSE, feedLiteModel.isBookmarked(), this$02.fixedHeight);
                    return;
                } else if (feedLiteModel.getApplicationId() == 128L || feedLiteModel.getFeedCardViewType() == FeedCardViewType.LIVE_VIDEO) {
                    MiniAppModel miniAppModel = new MiniAppModel();
                    miniAppModel.setId(feedLiteModel.getApplicationId());
                    miniAppModel.setName(feedLiteModel.getApplicationName());
                    miniAppModel.setIconImageURL(feedLiteModel.getAppIconURL());
                    // A missing click URL is replaced with a default before it is copied into the
                    // model, and the replacement is written back onto the feed item as well.
                    if (feedLiteModel.getClickUrl() == null) {
                        feedLiteModel.setClickUrl("https://shop.example/");
                    }
                    miniAppModel.setApplicationURL(feedLiteModel.getClickUrl());
                    Context context = this$02.context;
                    Intent intent = new Intent(context, OneAppWebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a
                    // non-activity context; FLAG_ACTIVITY_SINGLE_TOP reuses the top
                    // instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("MINI_APP_MODEL", miniAppModel);
                    context.startActivity(intent);
                    // When the context is a LockScreenActivity, that activity is closed once the
                    // web view activity has been started.
                    if (context instanceof LockScreenActivity) {
                        ((LockScreenActivity) context).finish();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * classId picks the branch. position must still be a valid index into the adapter's items when
     * the click happens, or list.get throws.
     */
    public FeedItemClickListener(FeedAdapter socialFeedAdapter, int position, int classId) {
        this.$r8$classId = classId;
        this.f$0 = socialFeedAdapter;
        this.f$1 = position;
    }
}
