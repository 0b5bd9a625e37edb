/*
 * Handles taps on the post detail screen, with the action code choosing what happens. Code 0 likes
 * or unlikes the post, 1 follows or unfollows its author, 3 and 4 open the support flow, 7 opens
 * the repost dialog, 8 opens posts with the same tag, and any code not listed opens the author's
 * profile dialog. Codes 2, 5 and 6 change nothing. Every action reads and writes state held on the
 * PostDetailFragment, mostly the post detail inside postDetailWrapper, and updates that fragment's
 * views directly. Requests go through PayBoardApi from RetrofitProvider.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ui.adapters.DispatchRunnable;
import app.profile.UserProfileDialogFragment;
import com.garrolix.base.custom_view.LastItemPaddingDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.money91.R;
import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.rest.PayBoardApi;
import retrofit2.Call;

import network.RetrofitProvider;
import resources.ResourceUtils;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

// Handles one of the detail page's click actions, selected by actionType.
public final class PostDetailClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always performs the same action.
     */
    public final int actionType;
    public final PostDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        int i = actionType;
        final PostDetailFragment postDetailFragment = fragment;
        switch (i) {
            case 0:
                PayBoardIndicApplication.logFirebaseEvent("image_like_from_detail_page");
                // The sound depends on the card type: a pling for share-board images, a bell for
                // dharmik-board images, and none for other types. The tapped view gets the zoom
                // animation only in those two cases.
                if (postDetailFragment.feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.SHARE_BOARD_IMAGE))) {
                    MediaPlayer mp = MediaPlayer.create(postDetailFragment.getActivity(), R.raw.plingsound);
                    v.startAnimation(postDetailFragment.zoomInAnimation);
                    mp.start();
                } else if (postDetailFragment.feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.DHARMIK_BOARD_IMAGE))) {
                    MediaPlayer mp = MediaPlayer.create(postDetailFragment.getActivity(), R.raw.bell);
                    v.startAnimation(postDetailFragment.zoomInAnimation);
                    mp.start();
                }

                final WrapperPostDetail wrapperPostDetail = postDetailFragment.postDetailWrapper;
                // The icon is chosen from the liked state before it is flipped below. A post not
                // yet liked means this tap is a like, so the filled icon is shown.
                if (!wrapperPostDetail.getPostdata().getVideoDetail()
                        .getPostDetail().getLiked()) {
                    postDetailFragment.likeIcon.startAnimation(postDetailFragment.scaleAnimation);
                    if (postDetailFragment.feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.DHARMIK_BOARD_IMAGE))) {

                        postDetailFragment.likeIcon.setImageResource(R.drawable.ic_like_bell_24px);
                    } else {
                        postDetailFragment.likeIcon.setImageResource(R.drawable.ic_thumb_liked);
                    }
                } else {
                    if (postDetailFragment.feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.DHARMIK_BOARD_IMAGE))) {
                        postDetailFragment.likeIcon.setImageResource(R.drawable.ic_dislike_bell_24px);
                    } else {
                        postDetailFragment.likeIcon.setImageResource(R.drawable.ic_thumb_like_24dp);
                    }
                    postDetailFragment.likeIcon.startAnimation(postDetailFragment.scaleAnimation);
                }

                // liked is the state to send, the inverse of the current one. A post not yet liked
                // therefore sends likeContent, and a liked post sends dislikeContent.
                long id = wrapperPostDetail.getPostdata().getVideoDetail()
                        .getPostDetail().getId();
                boolean liked = !wrapperPostDetail.getPostdata().getVideoDetail()
                        .getPostDetail().getLiked();
                // When offline only a toast is shown, but the count and flag below are still
                // toggled locally without any request.
                if (AppUtils.isNetworkAvailable(postDetailFragment.getActivity())) {
                    PayBoardApi payBoardApi = RetrofitProvider
                            .getInstance(postDetailFragment.getActivity().getApplicationContext())
                            .create(PayBoardApi.class);
                    Call call;
                    if (liked) {
                        call = payBoardApi.likeContent(id);
                    } else {
                        call = payBoardApi.dislikeContent(id);
                    }
                    call.enqueue(new SupportGiftCallback(postDetailFragment, 1));
                } else {
                    Toast.makeText(postDetailFragment.getActivity(), ResourceUtils.getString(R.string.no_internet_message, postDetailFragment.getActivity()), Toast.LENGTH_SHORT).show();
                }

                // The count is adjusted from the old liked state, and that state is flipped only
                // on the next line. Example: liked with 10 likes becomes not liked with 9, and not
                // liked with 10 becomes liked with 11. Swapping these two lines would move the
                // count the wrong way.
                wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setLikeCount(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLiked() ? wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLikeCount() - 1 : wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLikeCount() + 1);
                wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setLiked(!wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLiked());
                postDetailFragment.likeCountText.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLikeCount()));
                break;
            case 1:
                // The follow flag is flipped locally right after toggleFollow, and the button
                // shows the opposite action. After unfollowing it reads "follow" on navy, and
                // after following it reads "unfollow" on red.
                if (postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().isFollowing()) {
                    PostDetailFragment.toggleFollow(postDetailFragment, postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId(), false);
                    postDetailFragment.followText.setText(ResourceUtils.getString(R.string.follow, postDetailFragment.getActivity()));
                    postDetailFragment.followText.setBackground(postDetailFragment.getResources().getDrawable(R.drawable.rounded_navy_blue_background));
                    postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setFollowing(false);
                } else {
                    PostDetailFragment.toggleFollow(postDetailFragment, postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId(), true);
                    postDetailFragment.followText.setText(ResourceUtils.getString(R.string.unfollow, postDetailFragment.getActivity()));
                    postDetailFragment.followText.setBackground(postDetailFragment.getResources().getDrawable(R.drawable.unfollow_red_color_rounded_corner));
                    postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setFollowing(true);
                }
                break;
            case 2:

                boolean isDialog = postDetailFragment.getActivity() instanceof DetailFragmentActivity;

                break;
            case 3:
                PostDetailFragment.showSupportDialog(postDetailFragment);
                break;
            case 4:
                // With no supporters there is nothing to list, so the support dialog opens instead
                // of the supporter sheet.
                if (postDetailFragment.videoDetail.getPostDetail().getContentSupporterCount() == 0
                ) {
                    PostDetailFragment.showSupportDialog(postDetailFragment);
                } else {

                    final BottomSheetDialog dialog = new BottomSheetDialog(postDetailFragment.getActivity());
                    View dView = postDetailFragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_talent_supported, null);
                    dialog.setContentView(dView);

                    // Reset to 0 each time the sheet opens. This value is the position passed to
                    // fetchGiftInfo below.
                    postDetailFragment.adapterPosition = 0;
                    final ProgressBar progress = (ProgressBar) dView.findViewById(R.id.dialogProgress);
                    RecyclerView supportList = (RecyclerView) dView.findViewById(R.id.supportList);
                    supportList.setLayoutManager(new LinearLayoutManager(postDetailFragment.getActivity()));
                    // a_2 is created twice with the same fragment and progress bar: once as the
                    // adapter's last-item listener and once wrapped in FragmentResponseHandler for
                    // the fetch.
                    postDetailFragment.supporterAdapter = new SupporterAdapter(postDetailFragment.getActivity(), new org.jalnefen.inputmethod.payboard.utils.merged.a_2(postDetailFragment, progress));
                    supportList.setAdapter(postDetailFragment.supporterAdapter);
                    // Adds a bottom padding of 60, converted to pixels with the screen metrics,
                    // after the last row.
                    supportList.addItemDecoration(new LastItemPaddingDecoration(AppUtils.dimenToPixels(postDetailFragment.getActivity().getResources().getDisplayMetrics(), 60)));
                    // The progress bar is made visible before the request is sent.
                    progress.setVisibility(View.VISIBLE);
                    GiftUtils.fetchGiftInfo(postDetailFragment.getActivity(), postDetailFragment.adapterPosition, new FragmentResponseHandler(new org.jalnefen.inputmethod.payboard.utils.merged.a_2(postDetailFragment, progress), 1), postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getId(), new SupportGiftCallback(postDetailFragment, 0));

                    dialog.show();
                }
                break;
            case 5:
            case 6:
                break;
            case 7:
                // Returning before the log call means a detached fragment neither logs the event
                // nor opens the dialog.
                if (postDetailFragment.getActivity() == null) {
                    return;
                }
                PayBoardIndicApplication.logFirebaseEvent("repost_from_feed_detail_page");

                // The post id is passed as a string, and RepostCountCallback receives this
                // listener with code 0.
                DialogUtils.showRepostDialog(postDetailFragment.getActivity(), String.valueOf(postDetailFragment.postDetailWrapper.getPostdata()
                        .getVideoDetail().getPostDetail().getId()), new RepostCountCallback(this, 0));
                break;
            case 8:
                PayBoardIndicApplication.logFirebaseEvent("tag_click_from_image_detail_page");

                // A new FeedLiteModel carries only the tag and subtag. That is all
                // FeedsByTagFragment receives through GenericActivityForFragment.
                FeedLiteModel feedLiteModel = new FeedLiteModel();
                feedLiteModel.setContentTagDTO(postDetailFragment.videoDetail.getPostDetail().getContentTagDTO());
                feedLiteModel.setContentSubTagDTO(postDetailFragment.videoDetail.getPostDetail().getContentSubTagDTO());
                Intent iii = new Intent(postDetailFragment.getActivity(), GenericActivityForFragment.class);
                iii.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment");
                iii.putExtra("FEED_LITE_MODEL", feedLiteModel);
                // If a GenericActivityForFragment is already in the task, CLEAR_TOP closes the
                // activities above it and delivers this intent to it.
                iii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                postDetailFragment.getActivity().startActivity(iii);
                break;
            default:
                // The flag stops repeated taps from stacking dialogs. It is set even when the host
                // matched neither activity type below and no dialog was shown.
                if (!postDetailFragment.profileDialogOpened) {
                    UserProfileDialogFragment dFrag = new UserProfileDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("XMPP_ID", postDetailFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId());
                    dFrag.setArguments(args);
                    // Only these two host activity types can show the dialog. On any other host
                    // nothing appears.
                    if (postDetailFragment.getActivity() instanceof DetailFragmentActivity) {
                        dFrag.show(((DetailFragmentActivity) postDetailFragment.getActivity()).getSupportFragmentManager(), "openProfileDialog");
                    }
                    // On the lock screen the dialog is shown and the hosting activity is finished
                    // once the dialog is closed.
                    if (postDetailFragment.getActivity() instanceof LockScreenActivity) {
                        dFrag.show(((LockScreenActivity) postDetailFragment.getActivity()).getSupportFragmentManager(), "openProfileDialog");
                    }
                    postDetailFragment.profileDialogOpened = true;
                }
                // DispatchRunnable with code 23 runs on this listener after 2 seconds. It is
                // posted on every tap, whether or not a dialog opened.
                new Handler().postDelayed(new DispatchRunnable(this, 23), 2000);
                break;
        }
    }

    public PostDetailClickListener2(PostDetailFragment postDetailFragment, int i) {
        this.actionType = i;
        this.fragment = postDetailFragment;
    }
}
