/*
 * Routes clicks from many screens through one listener class. The constructor stores a target
 * object and an id, and onClick casts the target to the type that id expects and runs one action
 * on it, such as going back, closing a dialog or screen, reloading, or opening a menu sheet. A
 * target of the wrong type for its id throws ClassCastException on click.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import actions.ActionData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.money91.R;

import fab.ClickState;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Picks the case in onClick: 0 to 6 are fixed actions, and any other value falls to the
     * ContactViewHolder case.
     */
    public final int id;
    /**
     * Must match the type its id casts to: ChannelDetailActivity, ChatPresenter,
     * FeedsInFriendsFragment, GIFSendActivity, GroupConnectionListActivity, Dialog or
     * ImageZoomViewActivity for ids 0 to 6, and ContactViewHolder for any other id.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChannelDetailActivity channelDetailActivity = (ChannelDetailActivity) obj;
                int i2 = ChannelDetailActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(channelDetailActivity, "this$0");
                channelDetailActivity.onBackPressed();
                return;
            case 1:
                ((ChatPresenter) obj).loadingDialog.dismiss();
                return;
            case 2:
                FeedsInFriendsFragment feedsInFriendsFragment = (FeedsInFriendsFragment) obj;
                int i3 = FeedsInFriendsFragment.loadedPageCount;
                feedsInFriendsFragment.getClass();
                PayBoardIndicApplication.logFirebaseEvent("fab_btn_click_from_feed_tab");
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(feedsInFriendsFragment.getActivity());
                android.view.View contentView = feedsInFriendsFragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_fabbutton, null);
                bottomSheetDialog2.setContentView(contentView);
                // A fresh list on each click keeps menu items from piling up across repeated taps.
                // The video entry is always added, and the share and text entries only when
                // communityId is non-zero, giving one or three rows.
                feedsInFriendsFragment.menuItems = new java.util.ArrayList<>();
                feedsInFriendsFragment.addMenuItem(R.drawable.video, ResourceUtils.getLocalizedString(R.string.post_in_video_board, feedsInFriendsFragment.getActivity()), "video91");
                if (feedsInFriendsFragment.communityId != 0L) {
                    feedsInFriendsFragment.addMenuItem(R.drawable.ic_gallery, ResourceUtils.getLocalizedString(R.string.post_in_share_board, feedsInFriendsFragment.getActivity()), "share91");
                    feedsInFriendsFragment.addMenuItem(R.drawable.share91, ResourceUtils.getLocalizedString(R.string.post_text, feedsInFriendsFragment.getActivity()), "text_post_91");
                }
                androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) contentView.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(feedsInFriendsFragment.getActivity()));
                // The adapter gets the menu list and an ActionData holding the fragment and this
                // bottom sheet.
                recyclerView.setAdapter(new ClickState(feedsInFriendsFragment.menuItems, feedsInFriendsFragment.getActivity(), new ActionData(24, feedsInFriendsFragment, bottomSheetDialog2)));
                bottomSheetDialog2.show();
                return;
            case 3:
                GIFSendActivity gIFSendActivity = (GIFSendActivity) obj;
                int i4 = GIFSendActivity.initMarker;
                Intrinsics.checkNotNullParameter(gIFSendActivity, "this$0");
                gIFSendActivity.finish();
                return;
            case 4:
                GroupConnectionListActivity groupConnectionListActivity = (GroupConnectionListActivity) obj;
                int i7 = GroupConnectionListActivity.initMarker;
                groupConnectionListActivity.reload();
                return;
            case 5:
                // GroupDetailClickListener uses this case for the Cancel button of its size and
                // colour dialog.
                android.app.Dialog dialog = (android.app.Dialog) obj;
                int i5 = GroupDetailActivity.initMarker;
                dialog.dismiss();
                return;
            case 6:
                ImageZoomViewActivity imageZoomViewActivity = (ImageZoomViewActivity) obj;
                int i6 = ImageZoomViewActivity.initMarker;
                Intrinsics.checkNotNullParameter(imageZoomViewActivity, "this$0");
                imageZoomViewActivity.finishAfterTransition();
                return;
            default:
                // Reached for every id outside 0 to 6; it forwards the click to the holder's
                // ivGiftInvite view, so both views run the same handler.
                ContactViewHolder contactViewHolder = (ContactViewHolder) obj;
                Intrinsics.checkNotNullParameter(contactViewHolder, "$holder");
                android.view.View giftInviteView = contactViewHolder.ivGiftInvite;
                if (giftInviteView != null) {
                    giftInviteView.performClick();
                    return;
                } else {
                    // An unset ivGiftInvite makes this call throw
                    // UninitializedPropertyAccessException, so the throw after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("ivGiftInvite");
                    throw null;
                }
        }
    }

    /**
     * The target comes first, then the id.
     */
    public ClickDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}
