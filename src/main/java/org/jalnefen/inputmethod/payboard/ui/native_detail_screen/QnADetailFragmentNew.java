/*
 * Shows one question-and-answer post, either as a video played in an ExoVideoView when the media
 * URL contains ".mp4" or as audio played through a MediaPlayer with a percentage seek bar. Below
 * the player it shows an answers tab and a likes tab, plus actions for gifts, follow, bookmark,
 * report and recording an answer. onViewCreated reads the fragment arguments and sets up the views
 * and the player. It then binds a post passed in the arguments through bindDetailResponse and
 * bindPostDetail, or requests the post by id through loadContentDetail. postWrapper and
 * videoDetailModel hold the bound post and are shared with the child tabs, the recorder dialog and
 * every binding step.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.models.videodetail.PostDetailModel;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.SupportGiftList;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;
import com.fasterxml.jackson.annotation.f0_2;
import retrofit2.b_2;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import app.network.TabPagerAdapter;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import network.RetrofitProvider;
import resources.ResourceUtils;
import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.AudioRecordingDialgFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * The fragment is itself the player's completion listener and the seek bar's change listener;
 * onViewCreated registers it with both before any content is bound.
 */
public class QnADetailFragmentNew extends Fragment implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Constant zero, assigned in the static block below.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    public String cardViewType;
    public TextView tvLocation;
    public View llLikes;
    public View llShareCount;
    public View flProfilePic;
    public TextView tvFollow;
    public ViewPager viewPager;
    public RelativeLayout tipLayout;
    public AppBarLayout appBarLayout;
    public ScaleAnimation scaleAnimation;
    /**
     * Compared with 4 and 1 in toggleAudioPlayback to decide whether the video view is resumed or
     * paused.
     */
    public int playbackState;
    public MediaPlayer mediaPlayer;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.fab_record)
    FloatingActionButton fabRecord;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    public ImageView ivBookmark;
    @BindView(R.id.iv_repost)
    ImageView ivRepost;
    public ImageView ivUserPic;
    public ImageView ivLike;
    public TextView tvUserName;
    @BindView(R.id.tv_repost_count)
    TextView tvRepostCount;
    public Handler handler;
    public TextView tvTime;
    public TextView tvNickName;
    public b_2 timeUtils;
    public TextView tvShareCount;
    public TextView tvVideoCaption;
    public TextView tvViewCount;
    public TextView tvLikeCount;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    public TextView tvCommentsCount;
    @BindView(R.id.seekbarAudio)
    SeekBar seekbarAudio;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvErrorMessageRetryLayout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlToolBar)
    RelativeLayout toolbarLay;
    public View llBookmark;
    public ImageView ivOptions;
    public TabLayout tabLayout;
    /**
     * The post as returned by the server or passed in the arguments; it is set by
     * bindDetailResponse. The audio, tag and supporter parts of bindPostDetail read it directly.
     */
    public VideoDetailResponseModel videoDetailModel;
    public ArrayList<ReportAbuseReasonsDTO> reportReasons;
    public TextView tvSupported;
    public TextView tvSupportText;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public CommentsFragment commentsFragment;
    public LikeListFragment likeListFragment;
    public boolean isSandook = false;

    /**
     * Read when the support sheet opens; while it is null, no gift or cash list is filled in.
     */
    public SupportGiftList supportGiftList;
    /**
     * The gift chosen in the support sheet, passed to both sheet adapters and cleared after each
     * send.
     */
    public SupportGift selectedGift = null;
    public GiftAdapter giftAdapter = null;
    public GiftAdapter mCashAdapter = null;
    public int selectedGiftIndex = 0;
    public SupporterAdapter supporterAdapter;
    /**
     * Set in onResume and read in onPause to time the visit; it stays -1 only until the first
     * onResume.
     */
    public long sessionStartTime = -1;
    public RelativeLayout rlTag;
    public ImageView ivTag;
    public TextView tvSubTagName;
    public RelativeLayout rlAudio;
    public FrameLayout flVideoPlayer;
    public View videoLayout;
    public DisplayMetrics displayMetrics;
    public ImageView ivOptionsQna;
    /**
     * A post handed over in the arguments under "postDetailModel"; when present it is bound at
     * once instead of being fetched by postId.
     */
    public VideoDetailResponseModel postDetailModel;
    public boolean isSubmitting = false;
    /** Page index of the supporter list; -1 once a page comes back empty. */
    public int currentTab;
    public boolean fromComment;
    @BindView(R.id.rlProgressBar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.llRepostCount)
    LinearLayout llRepostCount;

    @BindView(R.id.video_view)
    ExoVideoView mVideoView;

    /**
     * Read from the "postId" argument; loadContentDetail fetches by it and the likes tab receives
     * it.
     */
    public long postId;
    /**
     * Built on the first send and reused afterwards, so later sends only show it again.
     */
    public ProgressDialog progressDialog;
    /**
     * Comment models built from the server's comment list; the same list object is handed to
     * postWrapper as its comment data.
     */
    public final ArrayList commentList = new ArrayList();
    /**
     * Holds the post, its comments and its likes. The answers tab and the recorder dialog receive
     * it under "DETAIL_OBJECT".
     */
    public final WrapperPostDetail postWrapper = new WrapperPostDetail();

    /**
     * Posted on handler 100 ms after playback starts or after a seek, and removed while the seek
     * bar is dragged and on destroy.
     */
    public final UiUpdateRunnable uiUpdateRunnable = new UiUpdateRunnable(this, 1);
    /**
     * Registered for "LOCAL_BROADCAST_ACTION_AUDIO_ANSWER" only between onResume and onPause.
     */
    public final AudioAnswerReceiver audioAnswerReceiver = new AudioAnswerReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are usable only after this binding runs, so they must not be
        // touched before onCreateView. The other views are looked up by hand in onViewCreated.
        View view = inflater.inflate(R.layout.layout_detail_qna, container, false);
        // init the butter knife object
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Any denied permission shows a toast and stops here. If every permission is granted, request
     * 119 opens the recorder, while 105 and 116 do nothing more. An empty result array skips the
     * loop and goes straight to the switch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getActivity() == null) {
            return;
        }
        // One denial is enough to abort, whatever position it holds in the result array.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
               Toast.makeText(getActivity(), ResourceUtils.getString(R.string.all_permissions_not_grated, getActivity()), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        switch (requestCode) {

            case 105:
            case 116:
                break;
            case 119:
                showRecording();
                break;
        }
    }

    /**
     * Pauses the audio player and the video view before the recording dialog opens, so neither
     * keeps playing while the user records.
     */
    public final void showRecording() {

        // The play icon is reset only when audio was actually playing; a paused or idle player
        // keeps its icon.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
            ivPlay.setImageResource(R.drawable.qa_play);
        }

        if (mVideoView != null) {
            mVideoView.pause();
        }

        AudioRecordingDialgFragment newFragment = new AudioRecordingDialgFragment();
        Bundle bundle = new Bundle();
        // The recorder receives the whole postWrapper as a Serializable under
        // "DETAIL_OBJECT".
        bundle.putInt("isQuestion", 2);
        bundle.putSerializable("DETAIL_OBJECT", postWrapper);
        newFragment.setArguments(bundle);
        // The dialog is attached to this fragment's fragment manager with the tag "audio
        // Recorded".
        newFragment.show(getFragmentManager(), "audio Recorded");

    }


    /**
     * Copies the response into postWrapper: the post itself, one comment model per server
     * comment and the like list. commentList is final and never cleared here, so a second call
     * appends the same comments again.
     */
    public final void bindDetailResponse(VideoDetailResponseModel responseModel) {
        videoDetailModel = responseModel;
        VideoCommentSuperModel videoCommentSuperModel = new VideoCommentSuperModel();
        videoCommentSuperModel.setVideoDetail(responseModel);
        postWrapper.setPostdata(videoCommentSuperModel);

        for (int i = 0; i < responseModel.getPostDetail().getComments().size(); i++) {
            VideoCommentSuperModel commentSuperModel = new VideoCommentSuperModel();
            commentSuperModel.setComment(responseModel.getPostDetail().getComments().get(i).getComment());
            commentSuperModel.setxAuthId(responseModel.getPostDetail().getComments().get(i).getUserHashId());
            commentSuperModel.setId(responseModel.getPostDetail().getComments().get(i).getId());
            commentSuperModel.setCreatedAt(responseModel.getPostDetail().getComments().get(i).getCreatedAt());
            commentSuperModel.setUserNickName(responseModel.getPostDetail().getComments().get(i).getUserNickName());
            commentSuperModel.setUserProfileImage(responseModel.getPostDetail().getComments().get(i).getUserProfileImage());
            commentList.add(commentSuperModel);
        }

        postWrapper.setCommentdata(commentList);
        postWrapper.setUserLikeList(Arrays.asList(responseModel.getPostDetail().getLikes()));

        bindPostDetail();

    }

    /**
     * Send button of the support sheet: the picked gift is sent for this post (the result goes to
     * QnADetailCallback kind 2, which thanks the user and raises the supporter count) and the
     * sheet closes. Without a pick nothing happens.
     */
    public final void sendSelectedGift(Dialog sheetDialog) {
        if (selectedGift == null || getActivity() == null) {
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("talent_send_reward");
        // Because the dialog is not cancelable, it stays up until code elsewhere dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait, getActivity()));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        GiftUtils.postEncryptedGift(getActivity(), selectedGift.getId(),
                postWrapper.getPostdata().getVideoDetail().getPostDetail().getId(), new QnADetailCallback(this, 2));
        // Clearing the pick means a second tap on the send button does nothing until a new gift is
        // chosen.
        selectedGift = null;
        sheetDialog.dismiss();
    }

    /**
     * The null check lets callers use this before the bound progress view has been set.
     */
    public final void showProgress(boolean isShowProgress) {
        if (rlProgressBar != null)
            rlProgressBar.setVisibility((isShowProgress) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the retry button and the message. Tapping the button runs onClick, which hides this
     * layout again and calls loadContentDetail.
     */
    public final void showRetryLayout(String errorMessage, boolean showNoNetworkError) {
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(errorMessage);
    }

    /**
     * The boolean picks the anchor: true places the menu under ivOptions, false under
     * ivOptionsQna.
     */
    public final void showReportMenu(Boolean might_not_belong) {
        // Reasons are read from preferences on demand, so an earlier fetch can fill them in
        // without reopening the screen.
        if (reportReasons == null)
            reportReasons = UserPrefs.getInstance().getReportingReasons(PayBoardIndicApplication.getInstance());
        if (reportReasons != null) {
            Language language = UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance());

            PopupMenu popupMenu;
            // The Boolean is unboxed here, so the caller has to pass a non-null value.
            if (might_not_belong)
                popupMenu = new PopupMenu(getActivity(), ivOptions);
            else
                popupMenu = new PopupMenu(getActivity(), ivOptionsQna);

            // Menu item i matches reason i. The Hindi display name is used when the saved language
            // code is "hi", and the default name in every other case.
            for (int i = 0; i < reportReasons.size(); i++) {
                if (language.getLanguage_code().equalsIgnoreCase("hi"))
                    popupMenu.getMenu().add(reportReasons.get(i).getDisplayNameHi());
                else
                    popupMenu.getMenu().add(reportReasons.get(i).getDisplayName());

                // Each item's listener receives this fragment, the item's index and the kind 2, so
                // a tap can find the matching reason by position.
                popupMenu.getMenu().getItem(i).setOnMenuItemClickListener(new ConfirmMenuItemClickListener(this,
                        i,
                        2));
            }
            popupMenu.show();
        } else {
            // With no reasons stored, nothing is shown this time; a fetch is started so a later
            // tap can build the menu.
            AppUtils.fetchReportingReasons(PayBoardIndicApplication.getInstance());
        }
    }

    /**
     * The retry path shows the progress bar first, so it is visible while loadContentDetail sends
     * its request.
     */
    @OnClick({R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                rlProgressBar.setVisibility(View.VISIBLE);
                rlRetry.setVisibility(View.GONE);
                loadContentDetail();
                break;
        }
    }

    /**
     * Does nothing when mediaPlayer is null, which is the case until onViewCreated creates it. Any
     * exception from setting the source is printed and swallowed, so a bad URL leaves the player
     * idle and the icons unchanged.
     */
    public final void playAudio(String audioUrl) {
        try {
            if (mediaPlayer != null) {
                // reset() returns the player to its idle state, so a new data source can be set
                // even after an earlier track played or failed. prepareAsync() buffers the source
                // in the background, and playback and the controls below start once it is ready.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(audioUrl);
                // All seek bar, handler and icon work waits for this callback, because the source
                // is not playable until preparation finishes.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();
                    seekbarAudio.setProgress(0);
                    // The range is fixed at 0 to 100 so that progress is a percentage, which is
                    // the scale onStopTrackingTouch converts back into a position.
                    seekbarAudio.setMax(100);
                    handler.postDelayed(uiUpdateRunnable, 100);

                    // If an answer row is selected, its row button shows pause and the header
                    // button shows play. Otherwise the header button shows pause.
                    if(isSelectedAnswerVisible()) {

                        View childView = commentsFragment.layoutManager.findViewByPosition(commentsFragment.adapter.selectedPosition);
                        if(childView != null) {
                            ImageView audioPlayerView = childView.findViewById(R.id.ivPlay);
                            audioPlayerView.setImageResource(R.drawable.qa_pause);
                            ivPlay.setImageResource(R.drawable.qa_play);
                        }

                    }else {
                        ivPlay.setImageResource(R.drawable.qa_pause);
                    }
                });
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Playback has ended, so the matching play button goes back to its play icon: the selected
     * answer row's button when isSelectedAnswerVisible holds, otherwise the header button.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if(isSelectedAnswerVisible()) {
            // findViewByPosition returns null for a row that is not laid out, so the icon update
            // is skipped in that case.
            View audioPlayerView = commentsFragment.layoutManager.findViewByPosition(commentsFragment.adapter.selectedPosition);
            if(audioPlayerView != null) {
                ImageView iv_play = audioPlayerView.findViewById(R.id.ivPlay);
                iv_play.setImageResource(R.drawable.qa_play);
            }
        }else {
            ivPlay.setImageResource(R.drawable.qa_play);
        }
    }

    /**
     * Returns false when the answers fragment, its layout manager or its adapter is missing, when
     * no row is laid out, or when no answer is selected (a negative selectedPosition).
     */
    public final boolean isSelectedAnswerVisible() {

        if(commentsFragment == null) return false;
        if(commentsFragment.layoutManager == null) return false;
        if(commentsFragment.layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) return false;
        if(commentsFragment.adapter == null) return false;
        if(commentsFragment.adapter.selectedPosition < 0) return false;

        boolean isSelectedItemVisible = (commentsFragment.adapter.selectedPosition >= commentsFragment.layoutManager.findFirstVisibleItemPosition())
                ||(commentsFragment.adapter.selectedPosition <= commentsFragment.layoutManager.findLastVisibleItemPosition());

        if(!isSelectedItemVisible) return false;

        return true;
    }

    /**
     * Order matters: the pending runnable is removed first so it cannot touch the player after
     * release, then the player is stopped and released and the video player is released.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(uiUpdateRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mVideoView != null) {
            mVideoView.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Stops the periodic updates so they do not move the thumb while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        handler.removeCallbacks(uiUpdateRunnable);
    }

    /**
     * Converts the released thumb position back into a playback position, seeks there and restarts
     * the updates. It also pauses the video view.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        handler.removeCallbacks(uiUpdateRunnable);
        if (mediaPlayer != null) {
            int totalDuration = mediaPlayer.getDuration();
            // seek bar progress is a percentage of the track length in whole seconds
            int currentPosition = (int) (seekBar.getProgress() / 100.0 * (totalDuration / 1000));


            // Example: with progress 50 and a duration of 185000 ms, the track is 185 whole
            // seconds, 50/100 × 185 = 92.5 is cut to 92, and the player seeks to 92000 ms.
            mediaPlayer.seekTo(currentPosition * 1000);
            handler.postDelayed(uiUpdateRunnable, 100);

        }
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }


    /**
     * Requires arguments that hold at least "FeedCardViewType", because that string is compared
     * below without a null check. The player, handler and listeners are all set up before the
     * content is bound at the end of the method.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PayBoardIndicApplication.logEvent("detail_page_open_qna");

        // A missing "postId" key yields 0; the boolean keys default to false when absent.
        postId = getArguments().getLong("postId");
        cardViewType = getArguments().getString("FeedCardViewType");
        fromComment = getArguments().getBoolean("fromcomment");
        isSandook = getArguments().getBoolean("isSandook");

        if (getArguments().getSerializable("postDetailModel") != null)
            postDetailModel = (VideoDetailResponseModel) getArguments().getSerializable("postDetailModel");

        // The animation scales from zero to full size about the view's centre over 300 ms, and the
        // overshoot interpolator makes it pass full size briefly before settling.
        scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        // The cached reasons are loaded up front so the report menu can open without waiting for a
        // fetch.
        reportReasons = UserPrefs.getInstance().getReportingReasons(PayBoardIndicApplication.getInstance());

        tvVideoCaption = (TextView) view.findViewById(R.id.tv_video_caption);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        flProfilePic = view.findViewById(R.id.fl_profile_pic);
        tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        ivUserPic = (ImageView) view.findViewById(R.id.iv_user_pic);
        tvViewCount = (TextView) view.findViewById(R.id.tv_view_count);
        tvLikeCount = (TextView) view.findViewById(R.id.like_count);
        tvCommentsCount = (TextView) view.findViewById(R.id.tv_comments_count);
        tvShareCount = (TextView) view.findViewById(R.id.tv_share_count);
        ImageView iv_share = (ImageView) view.findViewById(R.id.iv_share);
        ivLike = (ImageView) view.findViewById(R.id.iv_like);
        tvFollow = (TextView) view.findViewById(R.id.tv_follow);
        llLikes = view.findViewById(R.id.ll_likes);
        llShareCount = view.findViewById(R.id.ll_share_count);
        llBookmark = view.findViewById(R.id.ll_bookmark);
        ivBookmark = (ImageView) view.findViewById(R.id.iv_bookmark);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        tipLayout = (RelativeLayout) view.findViewById(R.id.tipLayout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Links the tabs to the pager; the tab titles come from the adapter that bindPostDetail
        // attaches later.
        tabLayout.setupWithViewPager(viewPager);
        RelativeLayout post_detail = (RelativeLayout) view.findViewById(R.id.post_detail);
        collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collaps_tool_bar);
        tvSupportText = (TextView) view.findViewById(R.id.supportText);
        tvSupported = (TextView) view.findViewById(R.id.tv_supported);
        // Keeps the existing paint flags and adds underlining with a bitwise OR.
        tvSupported.setPaintFlags(tvSupported.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rlAudio = (RelativeLayout) view.findViewById(R.id.fl_audio_rel);
        flVideoPlayer = (FrameLayout) view.findViewById(R.id.fl_video_player);
        videoLayout = view.findViewById(R.id.video_layout);
        LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        ivOptions = (ImageView) view.findViewById(R.id.iv_options);
        displayMetrics = getResources().getDisplayMetrics();
        ivOptionsQna = view.findViewById(R.id.iv_options_qna);

        // The video area takes 60% of the screen height; on a 2000 px tall screen that is (int)
        // 1200.0 = 1200 px.
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels * 0.60));
        videoLayout.setLayoutParams(videoParams);

        // The player is told whether the screen is currently in portrait.
        mVideoView.setPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        rlTag = (RelativeLayout) view.findViewById(R.id.rl_tag);
        ivTag = (ImageView) view.findViewById(R.id.iv_tag);
        tvSubTagName = (TextView) view.findViewById(R.id.tv_sub_tag_name);


        handler = new Handler();
        // Audio posts show the dark toolbar titled "QnA" and the audio controls. Every other card
        // type hides the toolbar and the audio controls and shows the video frame.
        if (cardViewType.equalsIgnoreCase(FeedCardViewType.QNA_AUDIO.toString())) {
            toolbarLay.setVisibility(View.VISIBLE);
            toolbarLay.setBackgroundColor(Color.parseColor("#272727"));
            tvTitle.setText("QnA");
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            rlAudio.setVisibility(View.VISIBLE);
            flVideoPlayer.setVisibility(View.GONE);
        } else {
            toolbarLay.setVisibility(View.GONE);
            rlAudio.setVisibility(View.GONE);
            flVideoPlayer.setVisibility(View.VISIBLE);
        }


        // The player and its listeners must exist before the content is bound below, because
        // binding an audio post starts loading it at once and plays it as soon as it is ready.
        mediaPlayer = new MediaPlayer();
        timeUtils = new b_2();
        seekbarAudio.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);

        fabRecord.setOnClickListener(new QnADetailClickListener(this, 0));

        // The play button starts in the pause state since audio posts begin playing as soon as
        // they are bound and loaded.
        ivPlay.setImageResource(R.drawable.qa_pause);

        ivPlay.setOnClickListener(new QnADetailClickListener(this, 1));
        imgBack.setOnClickListener(new QnADetailClickListener(this, 2));

        ivOptions.setOnClickListener(new QnADetailClickListener(this, 3));

        // A post from the arguments is bound at once. Without one, the post is fetched unless
        // videoDetailModel is already set on this instance, in which case the existing data is
        // bound again.
        if (postDetailModel != null) {
            bindDetailResponse(postDetailModel);
        } else if (videoDetailModel == null)
            loadContentDetail();
        else
            bindPostDetail();
        // Coming from a comment collapses the app bar so the tabs are in view.
        if (fromComment) {
            appBarLayout.setExpanded(false);
        }
        tvSupportText.setOnClickListener(new chat.ui.adapters.ActionClickListener(15));
        tvSupported.setOnClickListener(new chat.ui.adapters.ActionClickListener(16));
        // The elapsed time starts at zero before any playback updates arrive.
        tvStartTime.setText("00:00");
    }


    /**
     * Does nothing when the fragment is not attached. Online, it shows the progress bar and queues
     * a request for postId with a QnADetailCallback of kind 0. Offline, it shows the retry layout
     * with the no-internet message.
     */
    public final void loadContentDetail() {
        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                rlProgressBar.setVisibility(View.VISIBLE);
                PayBoardApi apiService =
                        RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
                apiService.getContentV1(postId).enqueue(new QnADetailCallback(this, 0));
            } else {
                showRetryLayout(ResourceUtils.getString(R.string.oops_no_internet, getActivity()), true);
            }

        }
    }


    /**
     * Pausing the audio also sets the elapsed time text to "0:00" and resumes or pauses the video
     * view depending on playbackState. Starting the audio first pauses the video view when
     * playbackState is 1.
     */
    public final void toggleAudioPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (playbackState == 4) {
                    mVideoView.resume();
                } else if (playbackState == 1) {
                    mVideoView.pause();
                }

                tvStartTime.setText("0:00");
            } else {
                if (mVideoView != null && playbackState == 1) {
                    mVideoView.pause();
                }
                // start() here relies on playAudio having already prepared a source in this
                // player.
                mediaPlayer.start();
            }
        }
    }


    /**
     * The video is paused whenever the fragment stops; the audio player is left alone here.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Registration here pairs with the unregistration in onPause, so the receiver is active only
     * while the fragment is resumed.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(audioAnswerReceiver,
                new IntentFilter("LOCAL_BROADCAST_ACTION_AUDIO_ANSWER"));

        super.onResume();
        sessionStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(audioAnswerReceiver);
        super.onPause();
        // Example: resumed at 10000 ms and paused at 70000 ms gives a 60000 ms session. That
        // session is stored as SessionType.SOCIAL with both end points.
        long sessionDuration = System.currentTimeMillis() - sessionStartTime;
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartTime, System.currentTimeMillis(), sessionDuration, SessionType.SOCIAL);
    }

    /**
     * Builds a bottom sheet with a horizontal gift list and a horizontal cash list taken from
     * supportGiftList. A section's header appears only when its list is non-empty. The send button
     * calls sendSelectedGift with this sheet.
     */
    public final void showSupportBottomSheet() {

        final TextView tvGifts, tvMCash, tvWallet;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.dialog_talent_supporter, null);

        tvGifts = (TextView) sheetView.findViewById(R.id.tv_gifts);
        tvMCash = (TextView) sheetView.findViewById(R.id.tv_mcash);
        tvWallet = (TextView) sheetView.findViewById(R.id.tv_wallet);

        // All three headers start hidden. The gift and cash headers are shown below only for
        // non-empty lists, and the wallet header stays hidden in this method.
        tvGifts.setVisibility(View.GONE);
        tvMCash.setVisibility(View.GONE);
        tvWallet.setVisibility(View.GONE);


        final Button sendButton;
        sendButton = sheetView.findViewById(R.id.sendButton);

        RecyclerView giftRecyclerView, mCaseRecyclerView, walletRecyclerView;
        giftRecyclerView = sheetView.findViewById(R.id.giftRecyclerView);
        mCaseRecyclerView = sheetView.findViewById(R.id.mCaseRecyclerView);
        walletRecyclerView = sheetView.findViewById(R.id.walletRecyclerView);
        giftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCaseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // With supportGiftList null, the sheet still opens, but with empty lists and only the send
        // button working.
        if (supportGiftList != null) {
            if (supportGiftList.getGIFT() != null && supportGiftList.getGIFT().size() > 0) {

                // The gift adapter and the cash adapter get callbacks of kinds 0 and 1, so their
                // selections can be told apart. Both start from the current selectedGift.
                giftAdapter = new GiftAdapter(supportGiftList.getGIFT(), getActivity(), selectedGift, new QnADetailCallback(this, 0));
                giftRecyclerView.setAdapter(giftAdapter);
                tvGifts.setVisibility(View.VISIBLE);
            }
            if (supportGiftList.getmCASH() != null && supportGiftList.getmCASH().size() > 0) {
                mCashAdapter = new GiftAdapter(supportGiftList.getmCASH(), getActivity(), selectedGift, new QnADetailCallback(this, 1));
                mCaseRecyclerView.setAdapter(mCashAdapter);
                tvMCash.setVisibility(View.VISIBLE);
            }
        }
        // The lambda captures this dialog so a successful send can close it.
        sendButton.setOnClickListener(v -> sendSelectedGift(bottomSheetDialog));


        bottomSheetDialog.setContentView(sheetView);



        bottomSheetDialog.show();

        // Clears the parent view's default background so the sheet layout's own background shows
        // through.
        View parent = (View) sheetView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));


        // Forces the sheet fully open instead of stopping at its peek height.
        BottomSheetBehavior from = BottomSheetBehavior.from((View) sheetView.getParent());
        from.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Fills the header from postWrapper, starts the video or audio, and rebuilds the answers and
     * likes tabs. It returns without binding anything, tabs included, when the post has no media
     * URL. The audio branch and the tag section read videoDetailModel, so that field must be set
     * first.
     */
    public final void bindPostDetail() {
        if(postWrapper.getPostdata().getVideoDetail().getPostDetail().getMediaUrl() == null) {
            return;
        }
        // When reposting is allowed, the repost control is enabled and tinted with a translucent
        // dark filter. Otherwise it is disabled and tinted light grey.
        if(postWrapper.getPostdata().getVideoDetail().getPostDetail().isCanRepost()) {
            llRepostCount.setEnabled(true);
            ivRepost.setColorFilter(Color.argb(100, 0, 0, 0));
            tvRepostCount.setTextColor(getResources().getColor(R.color.feed_action_text_gray));
        }
        else {
            llRepostCount.setEnabled(false);
            ivRepost.setColorFilter(Color.argb(255, 223, 223, 223));
            tvRepostCount.setTextColor(getResources().getColor(R.color.gray_D1));
        }
        tvRepostCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount()));
        llRepostCount.setOnClickListener(new QnADetailClickListener(this, 4));

        // The media kind is decided only by whether ".mp4" appears anywhere in the URL; every
        // other URL goes to the audio branch.
        if (postWrapper.getPostdata().getVideoDetail().getPostDetail().getMediaUrl().contains(".mp4")) {

            mVideoView.setBackListener(new QnADetailCallbacks(this));
            ivOptionsQna.setOnClickListener(new QnADetailClickListener(this, 11));

            mVideoView.setOrientationListener(new QnADetailCallbacks(this));

            SimpleMediaSource videoSettings = new SimpleMediaSource(postWrapper.getPostdata().getVideoDetail().getPostDetail().getMediaUrl());
            videoSettings.setDisplayName(postWrapper.getPostdata().getVideoDetail().getPostDetail().getTitle());
            mVideoView.play(videoSettings);
            // The player listener is added after play(), since getPlayer() is called on the video
            // view only once playback has been requested.
            mVideoView.getPlayer().addListener(new AudioPlayerListener(this));
        } else {
            // The audio branch reads videoDetailModel rather than postWrapper, so it needs
            // videoDetailModel to be set before this runs.
            String s = videoDetailModel.getPostDetail().getUser().getXmppUserId();

            // On the viewer's own post, the tip area is hidden when nobody has supported it yet.
            // When there are supporters, the area is shown but the support button inside it is
            // hidden. On anyone else's post the tip area is always shown.
            if (s.equals(UserPrefs.getInstance().getXmppId(getActivity()))) {
                if (videoDetailModel.getPostDetail().getContentSupporterCount() == 0) {
                    tipLayout.setVisibility(View.GONE);
                } else {
                    tipLayout.setVisibility(View.VISIBLE);
                    tvSupportText.setVisibility(View.GONE);
                }
            } else {
                tipLayout.setVisibility(View.VISIBLE);
            }

            // Example: a count of 0 shows the reward prompt, 1 shows "1 " plus the singular label,
            // and 3 shows "3 " plus the plural label. A null count leaves the text unchanged.
            if(videoDetailModel.getPostDetail().getContentSupporterCount() != null) {
                if (videoDetailModel.getPostDetail().getContentSupporterCount() == 0) {
                    tvSupported.setText(ResourceUtils.getString(R.string.give_reward_to_appriciate, getActivity()));

                } else if (videoDetailModel.getPostDetail().getContentSupporterCount() > 1) {
                    tvSupported.setText(videoDetailModel.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getString(R.string.Supported, getActivity()));

                } else {
                    tvSupported.setText(videoDetailModel.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getString(R.string.Supported_single, getActivity()));

                }
            }
            // Gift types are requested for the support sheet. The two listeners below give the
            // support text and the supporter count their actions.
            GiftUtils.loadGiftTypes(getActivity(), new QnADetailCallbacks(this));
            tvSupportText.setOnClickListener(new QnADetailClickListener(this, 12));
            tvSupported.setOnClickListener(new QnADetailClickListener(this, 13));


            // Every double-quote character is removed, so a URL delivered wrapped in quotes
            // reaches the player bare.
            playAudio(postWrapper.getPostdata().getVideoDetail().getPostDetail().getMediaUrl().replace("\"", ""));
        }

        if (!TextUtils.isEmpty(postWrapper.getPostdata().getVideoDetail().getPostDetail().getTitle())) {
            tvVideoCaption.setText(postWrapper.getPostdata().getVideoDetail().getPostDetail().getTitle());
            tvVideoCaption.setVisibility(View.VISIBLE);
        } else {
            tvVideoCaption.setVisibility(View.GONE);
        }

        // The tag chip appears only when both the tag and the sub-tag are present. Its rounded
        // rectangle takes background, border and text colours from the tag, and Color.parseColor
        // throws IllegalArgumentException on a malformed colour string.
        if (videoDetailModel.getPostDetail().getContentSubTagDTO() != null && videoDetailModel.getPostDetail().getContentTagDTO() != null
                && rlTag != null) {
            rlTag.setVisibility(View.VISIBLE);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.parseColor(videoDetailModel.getPostDetail().getContentTagDTO().getBgColor()));
            // AppUtils.dimenToPixels converts the 5 corner radius and the 1 stroke width using the
            // screen's display metrics.
            gd.setCornerRadius(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(), 5));
            gd.setStroke(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(), 1),
                    Color.parseColor(videoDetailModel.getPostDetail().getContentTagDTO().getBorderColor()));

            Glide.with(getActivity()).load(videoDetailModel.getPostDetail().getContentTagDTO().getIconUrl()).into(ivTag);
            rlTag.setBackground(gd);

            // The sub-tag name uses its Hindi form when the saved language code is "hi", and
            // always gets a "#" prefix.
            if (UserPrefs
                    .getInstance()
                    .getLanguage(getActivity().getApplicationContext())
                    .getLanguage_code()
                    .equalsIgnoreCase("hi")) {
                tvSubTagName.setText("#" + videoDetailModel.getPostDetail().getContentSubTagDTO().getNameHi());
            } else {
                tvSubTagName.setText("#" + videoDetailModel.getPostDetail().getContentSubTagDTO().getName());
            }
            tvSubTagName.setTextColor(Color.parseColor(videoDetailModel.getPostDetail().getContentTagDTO().getTextColor()));
            rlTag.setOnClickListener(new QnADetailClickListener(this, 5));
        } else {
            rlTag.setVisibility(View.GONE);
            rlTag.setOnClickListener(null);
        }

        tvUserName.setText(postWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getUserName());
        tvViewCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getViewCount()));
        tvLikeCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getLikeCount()));
        tvCommentsCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getCommentCount()));
        tvShareCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getShareCount()));
        tvNickName.setText(AppUtils.getInitials(postWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getUserName()));
        // The liked state of the post picks between the filled and the outline thumb icon.
        if (postWrapper.getPostdata().getVideoDetail().getPostDetail().getLiked())
            ivLike.setImageResource(R.drawable.ic_thumb_liked);
        else
            ivLike.setImageResource(R.drawable.ic_thumb_like_24dp);

        // Without a profile image URL the picture view is hidden. Otherwise Glide loads the image
        // after StringResolver.applyPlaceholder is applied to the request.
        if (TextUtils.isEmpty(postWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getProfileImageUrl())) {
            ivUserPic.setVisibility(View.GONE);
        } else {
            ivUserPic.setVisibility(View.VISIBLE);
            StringResolver.applyPlaceholder(R.drawable.placeholder_img,
                    Glide.with(getActivity())
                            .load(postWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getProfileImageUrl())).into(ivUserPic);
        }

        // If the creation time cannot be parsed, the time view is hidden instead of showing stale
        // text.
        try {
            tvTime.setText(f0_2.v(null,
                    postWrapper.getPostdata().getVideoDetail().getPostDetail().getCreatedAt()));
        } catch (ParseException e) {
            e.printStackTrace();
            tvTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(postWrapper.getPostdata().getVideoDetail().getPostDetail().getCity())) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(String.format(ResourceUtils.getString(R.string.location_se, getActivity()),
                    postWrapper.getPostdata().getVideoDetail().getPostDetail().getCity()));
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        flProfilePic.setOnClickListener(new QnADetailClickListener(this, 6));

        // The follow button's label and background follow the post's isFollowing flag.
        if (postWrapper.getPostdata().getVideoDetail().getPostDetail().isFollowing()) {
            tvFollow.setText(ResourceUtils.getString(R.string.unfollow, getActivity()));
            tvFollow.setBackground(getResources().getDrawable(R.drawable.unfollow_red_color_rounded_corner));
        } else {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.rounded_navy_blue_background));
            tvFollow.setText(ResourceUtils.getString(R.string.follow, getActivity()));
        }

        // On the viewer's own post the follow button is disabled and greyed. On other posts it is
        // enabled with the blue background.
        String u = postWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId();
        if (u.equalsIgnoreCase(UserPrefs.getInstance().getXmppId(PayBoardIndicApplication.getInstance()))) {
            tvFollow.setEnabled(false);
            tvFollow.setBackgroundResource(R.drawable.rounded_navy_grey_background);
        } else {
            tvFollow.setEnabled(true);
            tvFollow.setBackgroundResource(R.drawable.rounded_navy_blue_background);
        }
        // Opened from the bookmarks source, the post is marked as bookmarked in the model as well
        // as by the filled icon.
        if (isSandook) {
            postWrapper.getPostdata().getVideoDetail().getPostDetail().setBookmarked(true);
            ivBookmark.setImageResource(R.drawable.ic_bookmark_fill);
        } else {
            ivBookmark.setImageResource(R.drawable.ic_bookmark_o_grey);
        }

        llLikes.setOnClickListener(new QnADetailClickListener(this, 7));
        llShareCount.setOnClickListener(new QnADetailClickListener(this, 8));
        llBookmark.setOnClickListener(new QnADetailClickListener(this, 9));
        tvFollow.setOnClickListener(new QnADetailClickListener(this, 10));

        // A new adapter is built on every bind, so the answers and likes fragments are recreated
        // with the current data each time.
        TabPagerAdapter commentPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        commentsFragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_OBJECT", postWrapper);
        commentsFragment.setArguments(bundle);
        commentPagerAdapter.addFragment(commentsFragment, ResourceUtils.getString(R.string.answers, getActivity()));

        likeListFragment = new LikeListFragment();
        Bundle likeListArgs = new Bundle();
        // The list is copied into an ArrayList because putStringArrayList accepts only that type,
        // and the wrapper's like list comes from Arrays.asList.
        likeListArgs.putStringArrayList("userLikeList", new ArrayList<>(postWrapper.getUserLikeList()));
        likeListArgs.putLong("postId", postId);
        likeListFragment.setArguments(likeListArgs);
        commentPagerAdapter.addFragment(likeListFragment, ResourceUtils.getString(R.string.like, getActivity()));

        viewPager.setAdapter(commentPagerAdapter);

    }

    /**
     * The boolean selects the follow or the unfollow request; both carry the given id in an
     * AuthTokenModel and report to a QnADetailCallback of kind 2. Offline, only a toast is shown.
     */
    public final void updateFollowStatus(String authToken, boolean follow) {
        if (AppUtils.isNetworkAvailable(getActivity())) {

            AuthTokenModel authTokenModel = new AuthTokenModel();
            authTokenModel.setConnectionXAuthId(authToken);
            PayBoardApi apiService =
                    RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);

            (follow ? apiService.followUser(authTokenModel) : apiService.unfollowUser(authTokenModel))
                    .enqueue(new QnADetailCallback(this, 2));
        } else {
            Toast.makeText(getActivity(), StringResolver.getString(R.string.no_internet_message, getActivity()), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows the progress bar and records a bookmark activity for the post's id, sent as channel
     * content with the given on or off value. The result goes to an ApiCallback of kind 5 that
     * also carries the requested value. Offline, only a toast is shown.
     */
    public final void bookmarkPost(PostDetailModel postDetailModel, boolean bookmark) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            showProgress(true);
            UserActivityRequestDto activityRequestDto = new UserActivityRequestDto();
            activityRequestDto.setIdentifier(postDetailModel.getId());
            activityRequestDto.setActivitySource(AppConstants.ActivitySource.CHANNEL_CONTENT.toString());
            activityRequestDto.setActivityType(AppConstants.ActivityType.BOOKMARK.toString());
            activityRequestDto.setActivityTypeValue(bookmark);
            PayBoardApi apiService =
                    RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);
            apiService.recordUserActivity(activityRequestDto).enqueue(new ApiCallback(
                    5,
                    bookmark, this));

        } else {
            Toast.makeText(getActivity(), StringResolver.getString(R.string.no_internet_message, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }


    public enum INCREASE_COUNT_TYPE {
        DOWNLOAD, SHARE
    }

}
