/*
 * Handles every click on the video detail screen, choosing one of a dozen behaviours by the action
 * code given at construction, so one class serves many views of a VideoDetailFragment. Most
 * branches read and write the fragment's fields directly: they update the post model inside
 * wrapperPostDetail in place, then redraw the matching view from it. Network work goes through
 * PayBoardApi calls whose replies come back to VideoDetailCallback instances tagged with a mode.
 * Follow, like, bookmark, download and share change local state at once, without waiting for the
 * server. Supporter lists, comments, reporting, profiles, tag feeds and speech input open sheets,
 * dialogs or activities.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.base.custom_view.LastItemPaddingDecoration;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import app.profile.UserProfileDialogFragment;
import resources.ResourceUtils;
import network.RetrofitProvider;
import com.elrevik.common.utils.UserPrefs;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.SpeechTextDialog;

public final class VideoDetailClickListener implements View.OnClickListener {

    public final VideoDetailFragment fragment;
    /**
     * Selects the branch in onClick; each view gets its own instance carrying the code for its
     * behaviour, and any code not listed falls to the bookmark toggle in the default branch.
     */
    public final int action;

    public VideoDetailClickListener(VideoDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Follow toggle: the current isFollowing flag decides whether sendAuthToken gets false
            // (unfollow) or true (follow) for the author's XMPP id. The flag is then flipped and
            // the button restyled to offer the opposite action.
            case 11:
                if (fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().isFollowing()) {
                    fragment.sendAuthToken(fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail()
                            .getUser().getXmppUserId(), false);
                    fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setFollowing(false);
                    fragment.tvFollow.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_navy_blue_background));
                    fragment.tvFollow.setText(ResourceUtils.getString(R.string.follow, fragment.getActivity()));
                } else {
                    fragment.sendAuthToken(fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail()
                            .getUser().getXmppUserId(), true);
                    fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setFollowing(true);
                    fragment.tvFollow.setBackground(fragment.getResources().getDrawable(R.drawable.unfollow_red_color_rounded_corner));
                    fragment.tvFollow.setText(ResourceUtils.getString(R.string.unfollow, fragment.getActivity()));
                }
                break;
            case 1:
                // With no supporters yet, the fragment's own supporter sheet is shown; otherwise a
                // bottom sheet listing the supporters is built here.
                if (fragment.videoDetailResponse.getPostDetail().getContentSupporterCount() == 0) {
                    fragment.showSupporterSheet();
                } else {
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(fragment.getActivity());
                    View content = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_talent_supported, null);
                    sheetDialog.setContentView(content);
                    // adapterPosition is the page index for the supporter fetch; it is reset to 0
                    // so each opening of the sheet starts from the first page with a fresh
                    // adapter.
                    fragment.adapterPosition = 0;
                    ProgressBar dialogProgress = content.findViewById(R.id.dialogProgress);
                    RecyclerView recyclerView = content.findViewById(R.id.supportList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    fragment.supporterAdapter = new SupporterAdapter(fragment.getActivity(), new SupporterListCallback(fragment, dialogProgress));
                    recyclerView.setAdapter(fragment.supporterAdapter);
                    int px = AppUtils.dimenToPixels(fragment.getActivity().getResources().getDisplayMetrics(), 60);
                    recyclerView.addItemDecoration(new LastItemPaddingDecoration(px));
                    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(fragment.getResources().getDrawable(R.drawable.divider_light_gray)));
                    // The dialog's progress bar is made visible before the fetch and is passed to
                    // both SupporterListCallback instances, one held by the adapter and one
                    // wrapped in FragmentResponseHandler with mode 2.
                    dialogProgress.setVisibility(View.VISIBLE);
                    GiftUtils.fetchGiftInfo(fragment.getActivity(), fragment.adapterPosition, new FragmentResponseHandler(new SupporterListCallback(fragment, dialogProgress), 2),
                            fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().
                            getId(), new VideoDetailCallback(fragment, 0));
                    sheetDialog.show();
                }
                break;
            case 6:
                // Opens the feed for this post's tag: the intent names FeedsByTagFragment under
                // FRAGMENT_TO_OPEN and carries the tag and sub-tag in a FeedLiteModel.
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                // GenericActivityForFragment instead of stacking another one.
                PayBoardIndicApplication.logFirebaseEvent("tag_click_from_video_detail_page");
                FeedLiteModel feedLiteModel = new FeedLiteModel();
                feedLiteModel.setContentTagDTO(fragment.videoDetailResponse.getPostDetail().getContentTagDTO());
                feedLiteModel.setContentSubTagDTO(fragment.videoDetailResponse.getPostDetail().getContentSubTagDTO());
                Intent intent = new Intent(fragment.getActivity(), GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment");
                intent.putExtra("FEED_LITE_MODEL", feedLiteModel);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.getActivity().startActivity(intent);
                break;
            case 2:
                //1. Check if comment length is greater than 0 char
                if (fragment.etComment.getText().toString().trim().length() > 0) {
                    //2.Check if internet exists, then fire comment API enqueue callback
                    if (fragment.getActivity() != null)
                        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                            // The comment is sent only once the post detail is loaded, because its
                            // id becomes the request's post id; otherwise the tap does nothing.
                            if (fragment.videoDetailResponse != null && fragment.videoDetailResponse.getPostDetail() != null) {
                                final ContentCommentRequestDTO commentRequestDTO = new ContentCommentRequestDTO();
                                // The trimmed text is copied into the request before the input
                                // field is cleared below, so clearing cannot empty the comment
                                // being sent.
                                commentRequestDTO.setComment(fragment.etComment.getText().toString().trim());
                                commentRequestDTO.setPostId(fragment.videoDetailResponse.getPostDetail().getId());

                                PayBoardApi api = RetrofitProvider.getInstance(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
                                // The new comment is added to the visible list from the same
                                // request object half a second later, on the main thread's
                                // Handler, without waiting for the API reply.
                                new Handler().postDelayed(() -> fragment.updateCommentList(commentRequestDTO), 500);
                                AppUtils.hideKeyboardIfFocused(fragment.getActivity());
                                // Collapse the header, clear the input and fire the comment API.
                                fragment.appBarLayout.setExpanded(false);
                                fragment.etComment.setText("");
                                // The server's reply goes to VideoDetailCallback with mode 2.
                                api.commentOnContent(commentRequestDTO).enqueue(new VideoDetailCallback(fragment, 2));
                            }
                        } else {
                            // This else pairs with the network check, so an offline tap shows the
                            // no-internet toast; a detached fragment skips both branches.
                            Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.no_internet_message, fragment.getActivity()), Toast.LENGTH_SHORT).show();
                        }
                } else {
                    // Empty or whitespace-only input shows a prompt instead of posting.
                    Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.post_valid_comment, fragment.getActivity()), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Opens the speech-to-text dialog under the tag speechToText, with the fragment
                // set as its helper.
                SpeechTextDialog speechTextDialog = new SpeechTextDialog();
                speechTextDialog.setHelper(fragment);
                speechTextDialog.show(fragment.getActivity().getSupportFragmentManager(), "speechToText");
                break;
            case 4:
                // Reporting reasons are read from preferences once and cached in sessionList. If
                // preferences still hold none, this tap starts a fetch instead of showing a menu.
                if (fragment.sessionList == null) {
                    fragment.sessionList = UserPrefs.getInstance().getReportingReasons(PayBoardIndicApplication.getInstance());
                }
                if (fragment.sessionList != null) {
                    Language language = UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance());
                    PopupMenu reportPopup = new PopupMenu(fragment.getActivity(), fragment.ivOptions);
                    for (int i = 0; i < fragment.sessionList.size(); i++) {
                        // Each reason is listed by its Hindi display name when the user's language
                        // code is "hi", and by its default name otherwise.
                        if (language.getLanguage_code().equalsIgnoreCase("hi")) {
                            reportPopup.getMenu().add(fragment.sessionList.get(i).getDisplayNameHi());
                        } else {
                            reportPopup.getMenu().add(fragment.sessionList.get(i).getDisplayName());

                        }
                        // Item i is the one just added, so its listener receives the reason's
                        // index within sessionList together with mode 3.
                        reportPopup.getMenu().getItem(i).setOnMenuItemClickListener(new ConfirmMenuItemClickListener(fragment, i, 3));
                    }
                    reportPopup.show();
                } else {
                    AppUtils.fetchReportingReasons(PayBoardIndicApplication.getInstance());
                }
                break;
            case 7:
                // Pauses playback before opening the author's profile dialog, keyed by XMPP id.
                ExoVideoView videoView = fragment.mVideoView;
                if (videoView != null) {
                    videoView.pause();
                }
                // profileDialogShown stops rapid repeat taps from opening a second dialog; it is
                // cleared 2 seconds after every tap, including taps that were blocked.
                if (!fragment.profileDialogShown) {
                    UserProfileDialogFragment profileDialog = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("XMPP_ID",
                            fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId());
                    profileDialog.setArguments(bundle);
                    profileDialog.show(fragment.getActivity().getSupportFragmentManager(), "openProfileDialog");
                    fragment.profileDialogShown = true;
                }
                new Handler().postDelayed(() -> fragment.profileDialogShown = false, 2000L);
                break;
            case 5:
                PayBoardIndicApplication.logFirebaseEvent("skip_ad_video");
                fragment.setupVideoPlayer();
                break;
            case 8:
                PayBoardIndicApplication.logFirebaseEvent("video_like_from_detail_page");
                // The scale animation and the pling sound play on every tap, before the network
                // check.
                fragment.llLikes.startAnimation(fragment.scaleAnimation);
                fragment.plingPlayer.start();
                WrapperPostDetail postDetailResponse = fragment.wrapperPostDetail;
                long postId = postDetailResponse.getPostdata().getVideoDetail().getPostDetail().getId();
                // like is the opposite of the current liked flag; it picks likeContent or
                // dislikeContent, and the reply goes to VideoDetailCallback with mode 1.
                boolean like = !postDetailResponse.getPostdata().getVideoDetail().getPostDetail().getLiked();
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    PayBoardApi api = RetrofitProvider.getInstance(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
                    (like ? api.likeContent(postId) : api.dislikeContent(postId)).enqueue(new VideoDetailCallback(fragment, 1));
                } else {
                    Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.no_internet_message, fragment.getActivity()), Toast.LENGTH_SHORT).show();
                }

                // The count, icon and like list are updated from the flag before it is flipped
                // below, so this order must be kept. Example: a liked post with 10 likes drops to
                // 9, shows the plain thumb and calls unlikeUser, and then the flag turns false.
                postDetailResponse.getPostdata().getVideoDetail().getPostDetail().
                        setLikeCount(postDetailResponse.getPostdata().getVideoDetail().getPostDetail().getLiked() ?
                                postDetailResponse.getPostdata().getVideoDetail().getPostDetail().getLikeCount() - 1 :
                                postDetailResponse.getPostdata().getVideoDetail().getPostDetail().getLikeCount() + 1);

                if (!postDetailResponse.getPostdata().getVideoDetail().getPostDetail().getLiked()) {
                    fragment.ivLike.setImageResource(R.drawable.ic_thumb_liked);
                    fragment.likesFragment.reloadLikeList();
                } else {
                    fragment.ivLike.setImageResource(R.drawable.ic_thumb_like);
                    fragment.likesFragment.unlikeUser();
                }

                postDetailResponse.getPostdata().getVideoDetail().getPostDetail().
                        setLiked(!postDetailResponse.getPostdata().
                                getVideoDetail().getPostDetail().getLiked());

                fragment.tvLikes.setText(String.valueOf(postDetailResponse.getPostdata()
                        .getVideoDetail().getPostDetail().getLikeCount()));

                break;
            case 9:
                PayBoardIndicApplication.logFirebaseEvent("video_download_from_detail_page");
                fragment.llDownloadsCount.startAnimation(fragment.scaleAnimation);
                WrapperPostDetail vd = fragment.wrapperPostDetail;
                // The download runs only if the fragment tagged DETAIL_FRAGMENT in the activity's
                // manager is a VideoDetailFragment; the cast assumes the host is an
                // AppCompatActivity.
                Fragment currentFragment = ((AppCompatActivity) fragment.getActivity()).
                        getSupportFragmentManager().
                        findFragmentByTag("DETAIL_FRAGMENT");
                if (currentFragment != null && (currentFragment instanceof VideoDetailFragment)) {
                    VideoDetailFragment detailFragment = (VideoDetailFragment) currentFragment;
                    String mediaUrl = vd.getPostdata().getVideoDetail().getPostDetail().getMediaUrl();
                    if (detailFragment.getActivity() != null) {
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.addAll(AppUtils.getStoragePermissions(detailFragment.getActivity().getApplicationContext()));
                        // Without storage permission, the fragment requests it with request code
                        // 104 and the result goes to that fragment's onRequestPermissionsResult.
                        // With permission, the media URL is passed to
                        // BlockedUserHandler.runAsyncTask and the success toast shows straight
                        // away.
                        if (!AppUtils.hasStoragePermission(detailFragment.getActivity().getApplicationContext())) {
                            detailFragment.requestPermissions(permissions.toArray(new String[permissions.size()]), 104);
                        } else {
                            BlockedUserHandler.getInstance().runAsyncTask(PayBoardIndicApplication.getInstance(), mediaUrl);
                            Toast.makeText(detailFragment.getActivity(),
                                    ResourceUtils.getString(R.string.video_downloaded_succesfully, detailFragment.getActivity()),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                }

                // The download counter is reported to the server and incremented locally on every
                // tap, whichever branch above ran.
                fragment.increaseCount(VideoDetailFragment.INCREASE_COUNT_TYPE.DOWNLOAD, vd.getPostdata().getVideoDetail().getPostDetail().getId());
                vd.getPostdata().getVideoDetail().getPostDetail().setDownloadCount(vd.getPostdata().getVideoDetail().getPostDetail().getDownloadCount() + 1);
                fragment.tvDownloadCount.setText(String.valueOf(vd.getPostdata().getVideoDetail().getPostDetail().getDownloadCount()));

                break;

            case 10:
                PayBoardIndicApplication.logFirebaseEvent("video_share_from_detail_page");
                fragment.llShareCount.startAnimation(fragment.scaleAnimation);
                Fragment currentFragment1 = ((AppCompatActivity) fragment.getActivity()).
                        getSupportFragmentManager().
                        findFragmentByTag("DETAIL_FRAGMENT");
                // Sharing is handed to the fragment found under DETAIL_FRAGMENT; the share counter
                // below is reported and incremented locally either way, e.g. 4 becomes 5.
                if (currentFragment1 != null && (currentFragment1 instanceof VideoDetailFragment)) {
                    VideoDetailFragment detailFragment = (VideoDetailFragment) currentFragment1;
                    detailFragment.shareVideo();
                }
                WrapperPostDetail vd1 = fragment.wrapperPostDetail;

                fragment.increaseCount(VideoDetailFragment.INCREASE_COUNT_TYPE.SHARE, vd1.getPostdata().getVideoDetail().getPostDetail().getId());
                vd1.getPostdata().getVideoDetail().getPostDetail().setShareCount(vd1.getPostdata().getVideoDetail().getPostDetail().getShareCount() + 1);
                fragment.tvShareCount.setText(String.valueOf(vd1.getPostdata().getVideoDetail().getPostDetail().getShareCount()));

                break;
            case 0:
                // Logs the event and opens the supporter sheet directly, without the
                // supporter-count check of action 1.
                PayBoardIndicApplication.logFirebaseEvent("talent_acha_lga");
                fragment.showSupporterSheet();
                break;
            default:
                // The default branch toggles the bookmark, with fromSandook holding the bookmarked
                // state. When it is true, a tap removes the bookmark through setBookmark with
                // false and shows the outline icon; otherwise it adds the bookmark with the filled
                // icon. The post model's bookmarked flag follows either way.
                v.startAnimation(fragment.scaleAnimation);
                PayBoardIndicApplication.logFirebaseEvent("video_bookmark_from_detail_page");
                if (fragment.fromSandook) {
                    fragment.setBookmark(fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail(), false);
                    fragment.ivBookmark.setImageResource(R.drawable.ic_bookmark_o_grey);
                    fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setBookmarked(false);
                    fragment.fromSandook = false;
                } else {
                    fragment.setBookmark(fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail(), true);
                    fragment.ivBookmark.setImageResource(R.drawable.ic_bookmark_fill);
                    fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setBookmarked(true);
                    fragment.fromSandook = true;
                }
                break;
        }
    }

}
