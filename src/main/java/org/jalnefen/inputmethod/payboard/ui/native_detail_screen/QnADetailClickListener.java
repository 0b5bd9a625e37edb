package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ui.adapters.DispatchRunnable;
import app.profile.UserProfileDialogFragment;
import com.garrolix.base.custom_view.LastItemPaddingDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.videodetail.PostDetailModel;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import network.RetrofitProvider;
import resources.ResourceUtils;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.PostMediaDownloadTask;

/**
 * One click listener shared by many views of a QnADetailFragmentNew; actionId picks the action, so
 * each view must be built with the id of the action it triggers.
 */
public final class QnADetailClickListener implements View.OnClickListener {
    public final int actionId;
    public final QnADetailFragmentNew fragment;

    public QnADetailClickListener(QnADetailFragmentNew fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 12 are handled below, and any other id falls to the supporter dialog in the
        // default branch.
        int i = this.actionId;
        QnADetailFragmentNew fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.getClass();
                ArrayList arrayList = new ArrayList<>();
                // Storage and microphone permissions are gathered into one request, so the user
                // sees a single prompt for all that is missing.
                if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance())) {
                    arrayList.addAll(AppUtils.getMissingMediaPermissions(PayBoardIndicApplication.getInstance()));
                }
                if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                    arrayList.add("android.permission.RECORD_AUDIO");
                }
                // Recording starts at once only when nothing is missing; otherwise the result
                // comes back through request code 119, which the fragment's permission callback
                // must match.
                if (arrayList.size() == 0) {
                    fragment.showRecording();
                    return;
                } else {
                    fragment.requestPermissions((String[]) arrayList.toArray(new String[arrayList.size()]), 119);
                    return;
                }
            case 1:
                boolean answerPlaying = fragment.isSelectedAnswerVisible();
                WrapperPostDetail wrapperPostDetail = fragment.postWrapper;
                // While an answer is playing, pressing the main play button stops that answer and
                // switches to the post's own audio.
                if (answerPlaying) {
                    CommentsFragment commentsFragment = fragment.commentsFragment;
                    // The row is looked up before selectedPosition is cleared; after the reset to
                    // -1 the old row could no longer be found to restore its play icon.
                    View findViewByPosition = commentsFragment.layoutManager.findViewByPosition(commentsFragment.adapter.selectedPosition);
                    if (findViewByPosition != null) {
                        ((ImageView) findViewByPosition.findViewById(R.id.ivPlay)).setImageResource(R.drawable.qa_play);
                    }
                    VideoCommentAdapter videoCommentAdapter = fragment.commentsFragment.adapter;
                    int previousPosition = videoCommentAdapter.selectedPosition;
                    videoCommentAdapter.selectedPosition = -1;
                    // The old position is saved first so the adapter can redraw the row that just
                    // lost its selection.
                    videoCommentAdapter.notifyItemChanged(previousPosition);
                    MediaPlayer mediaPlayer = fragment.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        fragment.mediaPlayer.pause();
                    }
                    // Quote characters are stripped from the media URL before playback, since the
                    // stored value may carry them.
                    fragment.playAudio(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getMediaUrl().replace("\"", ""));
                    return;
                }
                MediaPlayer mediaPlayer2 = fragment.mediaPlayer;
                // With no player yet, the main button does nothing.
                if (mediaPlayer2 != null) {
                    if (mediaPlayer2.isPlaying()) {
                        fragment.mediaPlayer.pause();
                        fragment.ivPlay.setImageResource(R.drawable.qa_play);
                        return;
                    }
                    fragment.ivPlay.setImageResource(R.drawable.qa_pause);
                    if (wrapperPostDetail != null) {
                        // A selected answer position of 0 or more means the player holds an
                        // answer's audio, so the post audio has to be loaded anew instead of
                        // resuming.
                        if (fragment.commentsFragment.adapter.selectedPosition >= 0) {
                            fragment.playAudio(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getMediaUrl().replace("\"", ""));
                            if (fragment.isSelectedAnswerVisible()) {
                                CommentsFragment commentsFragment2 = fragment.commentsFragment;
                                View findViewByPosition2 = commentsFragment2.layoutManager.findViewByPosition(commentsFragment2.adapter.selectedPosition);
                                if (findViewByPosition2 != null) {
                                    ((ImageView) findViewByPosition2.findViewById(R.id.ivPlay)).setImageResource(R.drawable.qa_play);
                                }
                            }
                            // The selection is cleared so that later presses resume the post audio
                            // directly.
                            fragment.commentsFragment.adapter.selectedPosition = -1;
                            return;
                        }
                        // No answer was selected, so the paused post audio resumes where it
                        // stopped.
                        fragment.mediaPlayer.start();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Back is forwarded only when hosted in DetailFragmentActivity; in any other host
                // the press is ignored.
                if (fragment.getActivity() instanceof DetailFragmentActivity) {
                    ((DetailFragmentActivity) fragment.getActivity()).onBackPressed();
                    return;
                }
                return;
            case 3:
                fragment.showReportMenu(Boolean.TRUE);
                return;
            case 4:
                if (fragment.getActivity() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("repost_from_feed_detail_page");
                    // The repost dialog needs the post id as text; RepostCountCallback gets the
                    // outcome of the repost.
                    DialogUtils.showRepostDialog(fragment.getActivity(), String.valueOf(fragment.postWrapper.getPostdata().getVideoDetail().getPostDetail().getId()), new RepostCountCallback(fragment, 1));
                    return;
                }
                return;
            case 5:
                fragment.getClass();
                // Only the tag and sub-tag are copied, which is all the tag feed screen receives
                // from this post.
                FeedLiteModel feedLiteModel = new FeedLiteModel();
                feedLiteModel.setContentTagDTO(fragment.videoDetailModel.getPostDetail().getContentTagDTO());
                feedLiteModel.setContentSubTagDTO(fragment.videoDetailModel.getPostDetail().getContentSubTagDTO());
                FragmentActivity activity = fragment.getActivity();
                Intent intent = new Intent(activity, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment");
                intent.putExtra("FEED_LITE_MODEL", feedLiteModel);
                // An existing instance of the target activity is reused and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.getActivity().startActivity(intent);
                return;
            case 6:
                // isSubmitting guards against a second profile dialog on rapid taps; the runnable
                // posted below runs 2000 ms later and is handed the fragment.
                if (!fragment.isSubmitting) {
                    UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("XMPP_ID", fragment.postWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId());
                    userProfileDialogFragment.setArguments(bundle);
                    userProfileDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "openProfileDialog");
                    fragment.isSubmitting = true;
                }
                new Handler().postDelayed(new DispatchRunnable(fragment, 24), 2000L);
                return;
            case 7:
                WrapperPostDetail wrapperPostDetail2 = fragment.postWrapper;
                // The UI and the likes list change first, based on the state before the toggle.
                if (!wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLiked()) {
                    fragment.likeListFragment.reloadLikeList();
                    fragment.ivLike.setImageResource(R.drawable.ic_thumb_liked);
                } else {
                    fragment.ivLike.setImageResource(R.drawable.ic_thumb_like_24dp);
                    fragment.likeListFragment.unlikeUser();
                }
                long id = wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getId();
                // shouldLike is read before setLiked below flips the flag, so it picks the request
                // that matches the new state.
                boolean shouldLike = !wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLiked();
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    PayBoardApi payBoardApi = RetrofitProvider.getClient(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
                    (shouldLike ? payBoardApi.likeContent(Long.valueOf(id)) : payBoardApi.dislikeContent(Long.valueOf(id))).enqueue(new QnADetailCallback(fragment, 1));
                } else {
                    // Offline, the local count and flag are still toggled below even though no
                    // request is sent.
                    Toast.makeText(fragment.getActivity(), ResourceUtils.getLocalizedString(R.string.no_internet_message, fragment.getActivity()), Toast.LENGTH_SHORT).show();
                }
                // The count moves by one against the old liked state; for example, liked with 10
                // likes becomes 9, and not liked with 10 becomes 11.
                wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().setLikeCount(wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLiked().booleanValue() ? wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLikeCount() - 1 : wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLikeCount() + 1);
                // Flipping the flag must come after the count change, because that change reads
                // the old value.
                wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().setLiked(!wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLiked());
                fragment.tvLikeCount.setText(String.valueOf(wrapperPostDetail2.getPostdata().getVideoDetail().getPostDetail().getLikeCount()));
                return;
            case 8:
                // The share download starts only when the activity's fragment tagged
                // DETAIL_FRAGMENT is a QnADetailFragmentNew and the fragment is still attached.
                view.startAnimation(fragment.scaleAnimation);
                Fragment findFragmentByTag = fragment.getActivity().getSupportFragmentManager().findFragmentByTag("DETAIL_FRAGMENT");
                if (findFragmentByTag != null && (findFragmentByTag instanceof QnADetailFragmentNew) && fragment.getActivity() != null) {
                    fragment.videoDetailModel.getPostDetail().getSharableMessage();
                    FragmentActivity hostActivity = fragment.getActivity();
                    String sharableMessage = fragment.videoDetailModel.getPostDetail().getSharableMessage();
                    ResourceUtils.getLocalizedString(R.string.qna, fragment.getActivity());
                    FragmentActionCallback fragmentActionCallback = new FragmentActionCallback(fragment, 1);
                    PostDetailModel postDetail = fragment.videoDetailModel.getPostDetail();
                    // PostMediaDownloadTask gets the media URL and the sharable message;
                    // FragmentActionCallback receives its result.
                    PostMediaDownloadTask postMediaDownloadTask = new PostMediaDownloadTask(hostActivity, sharableMessage, fragmentActionCallback, postDetail);
                    try {
                        // A thread pool executor is used so the download does not wait behind
                        // other AsyncTasks on the serial executor.
                        postMediaDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{fragment.videoDetailModel.getPostDetail().getMediaUrl()});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The type is fixed to SHARE here, so countCall is always set; the DOWNLOAD and
                // default branches are not reached from this action.
                QnADetailFragmentNew.INCREASE_COUNT_TYPE increase_count_type = QnADetailFragmentNew.INCREASE_COUNT_TYPE.SHARE;
                WrapperPostDetail wrapperPostDetail3 = fragment.postWrapper;
                long id2 = wrapperPostDetail3.getPostdata().getVideoDetail().getPostDetail().getId();
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    PayBoardApi payBoardApi2 = RetrofitProvider.getClient(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
                    retrofit2.Call<okhttp3.ResponseBody> countCall = null;
                    switch (increase_count_type) {
                        case DOWNLOAD:
                            countCall = payBoardApi2.increaseDownloadCount(id2);
                            break;
                        case SHARE:
                            // The share endpoint takes the id as a string, while the download
                            // endpoint takes a long.
                            countCall = payBoardApi2.increaseShareCount(String.valueOf(id2));
                            break;
                        default:
                            break;
                    }
                    countCall.enqueue(new NoOpRetrofitCallback());
                } else {
                    Toast.makeText(fragment.getActivity(), ResourceUtils.getLocalizedString(R.string.no_internet_message, fragment.getActivity()), Toast.LENGTH_SHORT).show();
                }
                // The share count rises by one locally even when offline or when the download did
                // not start.
                wrapperPostDetail3.getPostdata().getVideoDetail().getPostDetail().setShareCount(wrapperPostDetail3.getPostdata().getVideoDetail().getPostDetail().getShareCount() + 1);
                fragment.tvShareCount.setText(String.valueOf(wrapperPostDetail3.getPostdata().getVideoDetail().getPostDetail().getShareCount()));
                return;
            case 9:
                view.startAnimation(fragment.scaleAnimation);
                // isSandook holds the bookmark state on screen; it, the icon and the post model
                // are all updated together.
                boolean bookmarked = fragment.isSandook;
                WrapperPostDetail wrapperPostDetail4 = fragment.postWrapper;
                if (!bookmarked) {
                    fragment.bookmarkPost(wrapperPostDetail4.getPostdata().getVideoDetail().getPostDetail(), true);
                    fragment.ivBookmark.setImageResource(R.drawable.ic_bookmark_fill);
                    wrapperPostDetail4.getPostdata().getVideoDetail().getPostDetail().setBookmarked(true);
                    fragment.isSandook = true;
                    return;
                }
                fragment.bookmarkPost(wrapperPostDetail4.getPostdata().getVideoDetail().getPostDetail(), false);
                fragment.ivBookmark.setImageResource(R.drawable.ic_bookmark_o_grey);
                wrapperPostDetail4.getPostdata().getVideoDetail().getPostDetail().setBookmarked(false);
                fragment.isSandook = false;
                return;
            case 10:
                WrapperPostDetail wrapperPostDetail5 = fragment.postWrapper;
                // The follow button shows the action it would take next: while following, it
                // offers Follow again and switches to the navy background.
                if (wrapperPostDetail5.getPostdata().getVideoDetail().getPostDetail().isFollowing()) {
                    fragment.updateFollowStatus(wrapperPostDetail5.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId(), false);
                    fragment.tvFollow.setText(ResourceUtils.getLocalizedString(R.string.follow, fragment.getActivity()));
                    fragment.tvFollow.setBackground(fragment.getResources().getDrawable(R.drawable.rounded_navy_blue_background));
                    wrapperPostDetail5.getPostdata().getVideoDetail().getPostDetail().setFollowing(false);
                    return;
                }
                fragment.updateFollowStatus(wrapperPostDetail5.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId(), true);
                fragment.tvFollow.setText(ResourceUtils.getLocalizedString(R.string.unfollow, fragment.getActivity()));
                fragment.tvFollow.setBackground(fragment.getResources().getDrawable(R.drawable.unfollow_red_color_rounded_corner));
                wrapperPostDetail5.getPostdata().getVideoDetail().getPostDetail().setFollowing(true);
                return;
            case 11:
                fragment.showReportMenu(Boolean.FALSE);
                return;
            case 12:
                fragment.showSupportBottomSheet();
                return;
            default:
                // With no supporters yet, go straight to supporting; otherwise list the supporters
                if (fragment.videoDetailModel.getPostDetail().getContentSupporterCount().longValue() == 0) {
                    fragment.showSupportBottomSheet();
                    return;
                }
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity());
                View inflate = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_talent_supported, null);
                bottomSheetDialog.setContentView(inflate);
                // The supporter list always starts on tab 0, which is passed to fetchGiftInfo
                // below.
                fragment.currentTab = 0;
                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.dialogProgress);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.supportList);
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                FragmentActivity hostActivity = fragment.getActivity();
                // QnaLoadCallback with 0 goes to the adapter and the one with 1 to the fetch, and
                // both share this progress bar.
                QnaLoadCallback qnaLoadCallback = new QnaLoadCallback(fragment, progressBar, 0);
                SupporterAdapter supporterAdapter = new SupporterAdapter(hostActivity, qnaLoadCallback);
                fragment.supporterAdapter = supporterAdapter;
                recyclerView.setAdapter(supporterAdapter);
                // 60 is turned into pixels for the current screen and added as space under the
                // last row.
                int dimenToPixels = AppUtils.dimenToPixels(fragment.getActivity().getResources().getDisplayMetrics(), 60);
                LastItemPaddingDecoration lastItemPaddingDecoration = new LastItemPaddingDecoration(dimenToPixels);
                recyclerView.addItemDecoration(lastItemPaddingDecoration);
                // The spinner shows until the fetch callback handles
                // the result.
                progressBar.setVisibility(View.VISIBLE);
                GiftUtils.fetchGiftInfo(fragment.getActivity(), fragment.currentTab, new QnaLoadCallback(fragment, progressBar, 1), fragment.postWrapper.getPostdata().getVideoDetail().getPostDetail().getId(), new QnADetailCallback(fragment, 1));
                bottomSheetDialog.show();
                return;
        }
    }
}
