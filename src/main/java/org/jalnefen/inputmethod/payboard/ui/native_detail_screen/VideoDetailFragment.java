/*
 * Shows one video post with its player, header, counters and three tabs (comments, likes, similar
 * videos). onViewCreated reads the post id and flags from the arguments. It then takes the post
 * from the "postDetailModel" argument or loads it over the network. bindPostDetail fills the
 * shared wrapperPostDetail from a response, then calls initVideoPlayer and bindPostDetailViews,
 * which read both videoDetailResponse and the wrapper, so both must be set first. Clicks reach
 * numbered listener objects that call back into public methods here, such as sendAuthToken,
 * setBookmark, increaseCount and updateCommentList. The player resumes in onStart, pauses in
 * onStop and is released in onDestroy, while onResume and onPause time a SOCIAL session.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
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
import com.google.android.material.tabs.TabLayout;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.custom_views.AutoScrollViewPager;
import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.models.videodetail.PostDetailModel;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.SupportGiftList;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;
import com.elrevik.common.utils.AppConstants;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ImageDownloadTask;
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.ui.FragmentCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;
import network.RetrofitProvider;
import resources.ResourceUtils;
import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import app.network.TabPagerAdapter;
import app.background.StringResolver;
import listeners.CommentInputListener;
import retrofit2.Call;

public class VideoDetailFragment extends Fragment implements CommentInputListener {

    /**
     * Initial value of postId, kept until onViewCreated reads the "postId" argument.
     */
    public static final int NO_VALUE = 0;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public FrameLayout flProfilePic;
    public RelativeLayout videoDetailHeader;
    public LinearLayout llDownloadsCount, llShareCount;
    public TextView tvVideoCaption, tvUserName, tvNickName, tvViewCount, tvLikes, tvDownloadCount, tvShareCount,
            tvFollow, tvDescription, tvLocation, tvSupported, tvSubTagName;
    public ImageView ivUserPic, ivLike, ivBookmark,ivTag;
    public LinearLayout llLikes, llBookmark;
    /**
     * Epoch milliseconds of the last onResume, and -1 before the first one; onPause subtracts it
     * from the current time to get the session length.
     */
    public long resumeTimeMillis = -1L;
    /**
     * Built lazily by shareVideo on first use and reused on later shares.
     */
    public ProgressDialog progressDialog;
    /**
     * Built in onViewCreated from the raw pling sound resource.
     */
    public MediaPlayer plingPlayer;
    /** The report reasons offered in the options menu (read from UserPrefs). */
    public ArrayList<ReportAbuseReasonsDTO> sessionList;

    public ViewPager viewPager;
    public DisplayMetrics displayMetrics;
    public TabLayout tabLayout;

    /**
     * Filled by bindPostDetail with one VideoCommentSuperModel per server comment and handed to
     * wrapperPostDetail as its comment data. Retry clears it before reloading. It is final, so the
     * wrapper and this field always refer to the same list object.
     */
    public final ArrayList commentList = new ArrayList<>();
    /**
     * Read from the "postId" argument; it is sent to getContentV1 and IncreaseCount, given to the
     * likes tab and used as the share id.
     */
    public long postId = NO_VALUE;
    public RelativeLayout rlTag;
    /**
     * Single wrapper holding the post, its comments, likers and related contents. The comments and
     * similar-videos tabs both receive it under "DETAIL_OBJECT". It is final, so each bind
     * overwrites its contents rather than replacing the object.
     */
    public final WrapperPostDetail wrapperPostDetail = new WrapperPostDetail();

    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rlProgressBar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tvErrorMessageRetryLayout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.tvMRP)
    TextView tvMRP;
    @BindView(R.id.tvSellingPrice)
    TextView tvSellingPrice;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.iv_mic)
    ImageView iv_mic;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.gradient)
    View gradient;
    @BindView(R.id.llRepostCount)
    LinearLayout llRepostCount;
    @BindView(R.id.ivRepost)
    ImageView ivRepost;
    @BindView(R.id.tvRepostCount)
    TextView tvRepostCount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    public FragmentCallback fragmentCallback;
    public ImageView ivTalent;
    public TextView supportText;
    /**
     * Set to true by bindPostDetailViews. setupVideoPlayer uses it to show or hide the talent
     * layout, and bindPostDetail uses it to decide whether to load gift types and the supporter
     * text.
     */
    public boolean talentEnabled;
    /**
     * Read by showSupporterSheet; while it is null the sheet opens with no gift or cash list.
     */
    public SupportGiftList giftList;
    public VideoDetailResponseModel videoDetailResponse;
    /**
     * Passed to both gift adapters as the current selection each time the supporter sheet is
     * built.
     */
    public SupportGift selectedGift = null;
    /**
     * Both adapters are rebuilt every time showSupporterSheet runs and finds a non-empty matching
     * list.
     */
    public GiftAdapter giftAdapter = null;
    public GiftAdapter cashAdapter = null;
    public int adapterPosition = 0;
    /**
     * Read from the "fromcomment" and "isSandook" arguments, with false for a missing key.
     * fromComment opens the page with the app bar collapsed, and fromSandook marks the post as
     * bookmarked.
     */
    public boolean fromComment, fromSandook = false;
    public CommentSuggestionAdapter suggestionAdapter;
    /**
     * The horizontal row of comment suggestions; its adapter sends a picked item to
     * onCommentInput.
     */
    @BindView(R.id.suggestion_list)
    RecyclerView suggestion_list;
    public Animation zoomInAnimation;
    public ScaleAnimation scaleAnimation;
    /**
     * Backing list of suggestionAdapter, which gets this same object, so items added here show
     * once the adapter is notified.
     */
    public final ArrayList suggestionItems = new ArrayList<>();
    /** Fades the comment suggestions in once they have loaded. */
    public final Animation suggestionAnimation = new AlphaAnimation(0f, 1f);
    /** Supporters list of the open "supported by" sheet. */
    public SupporterAdapter supporterAdapter;
    /** Set while a profile dialog opened from the header is showing; cleared 2 s later. */
    public boolean profileDialogShown = false;

    @BindView(R.id.autoScrollSlideshow)
    AutoScrollViewPager autoScrollSlideshow;

    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    /**
     * Retry clears commentList first, so the reload starts from an empty list, and swaps the retry
     * panel for the progress bar before loadPostDetail runs.
     */
    @OnClick(R.id.btn_retry)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            rlProgressBar.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
            commentList.clear();
            loadPostDetail();
        }
    }

    public boolean commentsLoaded = false;
    /**
     * Post passed in through the "postDetailModel" argument; when it is present, onViewCreated
     * binds it directly and skips the network load.
     */
    public VideoDetailResponseModel postDetailResponse;

    @BindView(R.id.tvSkipAd)
    TextView tvSkipAd;

    @BindView(R.id.mVideoView)
    ExoVideoView mVideoView;
    @BindView(R.id.mVideoLayout)
    View mVideoLayout;

    @BindView(R.id.ivBookmarkProduct)
    ImageView ivBookmarkProduct;

    @BindView(R.id.clProductAd)
    ViewGroup clProductAd;

    @BindView(R.id.footerVideoAd)
    View footerVideoAd;
    public TextView tvCommentsCount;
    public ImageView ivOptions;
    public RelativeLayout talentLayout;
    /**
     * The three tab fragments are created by bindPostDetailViews and stay null until the first
     * bind; updateCommentList returns early while commentsFragment is null.
     */
    public VideoCommentsFragment commentsFragment;
    public LikeListFragment likesFragment;
    public VideoCommentListFragment similarVideosFragment;

    /**
     * Static, so it takes the fragment explicitly. It requests getProductAds and hands the
     * response to a VideoDetailCallback tagged 3. It does nothing when the fragment has no
     * activity or when the check on UserPrefs returns true. With no network it shows the
     * no-internet message in the retry panel instead.
     */
    public static void fetchSupportGifts(VideoDetailFragment videoDetailFragment) {
        if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance()) && videoDetailFragment.getActivity() != null) {
            if (AppUtils.isNetworkAvailable(videoDetailFragment.getActivity().getApplicationContext())) {
                RetrofitProvider.getClient(videoDetailFragment.getActivity())
                        .create(PayBoardApi.class)
                        .getProductAds()
                        .enqueue(new VideoDetailCallback(videoDetailFragment, 3));
            } else {
                videoDetailFragment.showError(ResourceUtils.getString(R.string.oops_no_internet, videoDetailFragment.getActivity()), true);
            }
        }
    }



    /**
     * A picked suggestion is put into the comment box, and the send button's click is fired, so it
     * goes through the same send listener (tag 2) as typed text. TextUtils.isEmpty is true for
     * both null and "", so neither triggers a send.
     */
    @Override
    public final void onCommentInput(String sticker) {
        if (!TextUtils.isEmpty(sticker)) {
            etComment.setText(sticker);
            ivSend.performClick();
        }
    }

    /**
     * Selects which server counter increaseCount raises, and with it which API call is made.
     */
    public enum INCREASE_COUNT_TYPE {
        DOWNLOAD,
        SHARE
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        ButterKnife.bind(this, view);
        displayMetrics = getResources().getDisplayMetrics();
        return view;
    }

    /**
     * Releasing the player here frees the video view's player once the fragment itself is
     * destroyed, not just its view.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // release the player held by the video view
            mVideoView.releasePlayer();
        }
    }

    /**
     * Stores the time since the last onResume as a SOCIAL session, with the start, end and length
     * passed separately.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // For example, resumed at 1,000,000 ms and paused at 1,045,000 ms gives a session of
        // 45,000 ms.
        long sessionTime = System.currentTimeMillis() - resumeTimeMillis;
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, resumeTimeMillis, System.currentTimeMillis(), sessionTime, SessionType.SOCIAL);

    }

    /**
     * Reacts to any request code. Once storage access is granted, it starts the BlockedUserHandler
     * task with the post's media URL. videoDetailResponse must already hold a post by then, and a
     * detached fragment returns early.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getActivity() == null) {
            return;
        }
        if (AppUtils.hasStorageAccess(getActivity())) {
            BlockedUserHandler.getInstance().runAsyncTask(PayBoardIndicApplication.getInstance(), videoDetailResponse.getPostDetail().getMediaUrl());
        }
    }

    /**
     * Starts the session clock that onPause reads.
     */
    @Override
    public final void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    /**
     * Nothing from this fragment is written into outState.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Resumes the video each time the fragment becomes visible, which pairs with the pause in
     * onStop.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    /**
     * Pauses the video whenever the fragment is no longer visible, so it does not keep playing in
     * the background.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * The order here matters: views and listeners are wired before the post is bound, because
     * bindPostDetail and bindPostDetailViews write into these views right away.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PayBoardIndicApplication.getInstance().logFirebaseEvent("detail_page_open_video");
        // The video area takes 60% of the screen height; on a 2000 px tall screen that is
        // (int)(2000 * 0.6) = 1200 px.
        FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels * 0.6));
        mVideoLayout.setLayoutParams(LayoutParams);
        // getArguments() must not be null here. Missing keys fall back to Bundle defaults: 0 for
        // "postId" and false for the flags.
        postId = getArguments().getLong("postId");
        fromComment = getArguments().getBoolean("fromcomment");
        fromSandook = getArguments().getBoolean("isSandook");
        if (getArguments().getSerializable("postDetailModel") != null) {
            postDetailResponse = (VideoDetailResponseModel) getArguments().getSerializable("postDetailModel");
        }
        UserPrefs userPrefs = UserPrefs.getInstance();
        // The report reasons come from the saved user preferences, not from the network.
        sessionList = userPrefs.getReportingReasons(PayBoardIndicApplication.getInstance());

        // Grows from nothing to full size around the view's centre over 300 ms. The overshoot
        // interpolator carries it briefly past full size before it settles.
        scaleAnimation = new ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        plingPlayer = MediaPlayer.create(getActivity(), R.raw.plingsound);

        tvVideoCaption = (TextView) view.findViewById(R.id.tv_video_caption);
        videoDetailHeader = (RelativeLayout) view.findViewById(R.id.video_detail_header);
        tvUserName = (TextView) view.findViewById(R.id.tv_name);
        tvDescription = (TextView) view.findViewById(R.id.tv_description);
        flProfilePic = (FrameLayout) view.findViewById(R.id.fl_profile_pic);
        tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        ivUserPic = (ImageView) view.findViewById(R.id.iv_user_pic);
        tvViewCount = (TextView) view.findViewById(R.id.tv_view_count);
        tvLikes = (TextView) view.findViewById(R.id.tv_likes);
        tvCommentsCount = (TextView) view.findViewById(R.id.tv_comments_count);
        tvDownloadCount = (TextView) view.findViewById(R.id.tv_download_count);
        tvShareCount = (TextView) view.findViewById(R.id.tv_share_count);
        ImageView ivDownload = (ImageView) view.findViewById(R.id.iv_download);
        ImageView ivShare = (ImageView) view.findViewById(R.id.iv_share);
        ivLike = (ImageView) view.findViewById(R.id.iv_like);
        tvFollow = (TextView) view.findViewById(R.id.tv_follow);
        llDownloadsCount = (LinearLayout) view.findViewById(R.id.ll_downloads_count);
        llLikes = (LinearLayout) view.findViewById(R.id.ll_likes);
        llShareCount = (LinearLayout) view.findViewById(R.id.ll_share_count);
        llBookmark = (LinearLayout) view.findViewById(R.id.ll_bookmark);
        ivBookmark = (ImageView) view.findViewById(R.id.iv_bookmark);
        ivOptions = (ImageView) view.findViewById(R.id.iv_options);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        talentLayout = (RelativeLayout) view.findViewById(R.id.talentLayout);
        ivTalent = (ImageView) view.findViewById(R.id.talentImage);
        supportText = (TextView) view.findViewById(R.id.supportText);
        tvSupported = (TextView) view.findViewById(R.id.tv_supported);
        tvSupported.setPaintFlags(tvSupported.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rlTag = (RelativeLayout) view.findViewById(R.id.rl_tag);
        ivTag = (ImageView) view.findViewById(R.id.iv_tag);
        tvSubTagName = (TextView) view.findViewById(R.id.tv_sub_tag_name);
        collapsingToolbar = view.findViewById(R.id.collaps_tool_bar);
        CoordinatorLayout coordinatorLayout = view.findViewById(R.id.coordinate_lay);
        appBarLayout = view.findViewById(R.id.app_bar);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tabs);

        // Tabs follow the pager's adapter, which bindPostDetailViews sets later, so the tabs
        // appear once a post is bound.
        tabLayout.setupWithViewPager(viewPager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        suggestion_list.setLayoutManager(layoutManager);
        zoomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        // This fragment is passed as the CommentInputListener, so a tapped suggestion arrives in
        // onCommentInput.
        suggestionAdapter = new CommentSuggestionAdapter(getActivity(), suggestionItems, this);
        suggestion_list.setAdapter(suggestionAdapter);

        if (fromComment){
            appBarLayout.setExpanded(false);
        }

        // One listener class serves many views; the number picks the action for each view, and
        // this class uses 0 through 12.
        supportText.setOnClickListener(new VideoDetailClickListener(this, 0));
        tvSupported.setOnClickListener(new VideoDetailClickListener(this, 1));
        ivSend.setOnClickListener(new VideoDetailClickListener(this, 2));
        iv_mic.setOnClickListener(new VideoDetailClickListener(this, 3));
        ivOptions.setOnClickListener(new VideoDetailClickListener(this, 4));

        etComment.addTextChangedListener(new SendMicToggleWatcher(this, 1));

        // Three cases are handled here. A post passed in the arguments is adopted and fully bound.
        // If no post was passed and none was loaded yet, it is fetched from the network. If
        // videoDetailResponse is already set on this instance from an earlier load, only the views
        // are rebound, reusing the existing wrapper.
        if (postDetailResponse != null) {
            videoDetailResponse = postDetailResponse;
            bindPostDetail(postDetailResponse);
        } else {
            if (videoDetailResponse == null) {
                loadPostDetail();
            } else {
                bindPostDetailViews();
            }
        }


        tvSkipAd.setOnClickListener(new VideoDetailClickListener(this, 5));

        // The strike-through marks the MRP as the crossed-out price next to the selling price.
        tvMRP.setPaintFlags(tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        AppUtils.fetchHomeFeed(new FragmentResponseHandler(this, 1));

    }


    /**
     * Turns a response into wrapper data: the post itself, a fresh comment list, the likers and
     * related contents. It then starts the player, binds the views and sets up the talent section.
     * The response must carry a post detail with a comment list and a user with an XMPP id, or the
     * calls below fail.
     */
    public final void bindPostDetail(VideoDetailResponseModel videoDetailResponseModel) {
        VideoCommentSuperModel commentModel = new VideoCommentSuperModel();
        commentModel.setVideoDetail(videoDetailResponseModel);
        WrapperPostDetail wrapperPostDetail = this.wrapperPostDetail;
        wrapperPostDetail.setPostdata(commentModel);

        commentList.clear();
        // Each server comment is copied into a VideoCommentSuperModel with the same six fields in
        // the same order; for example, 3 comments give 3 entries at indexes 0 to 2.
        for (int i = 0; i < videoDetailResponseModel.getPostDetail().getComments().size(); i++) {
            VideoCommentSuperModel videoCommentSuperModel = new VideoCommentSuperModel();
            videoCommentSuperModel.setComment(videoDetailResponseModel.getPostDetail().getComments().get(i).getComment());
            videoCommentSuperModel.setxAuthId(videoDetailResponseModel.getPostDetail().getComments().get(i).getUserHashId());
            videoCommentSuperModel.setId(videoDetailResponseModel.getPostDetail().getComments().get(i).getId());
            videoCommentSuperModel.setCreatedAt(videoDetailResponseModel.getPostDetail().getComments().get(i).getCreatedAt());
            videoCommentSuperModel.setUserNickName(videoDetailResponseModel.getPostDetail().getComments().get(i).getUserNickName());
            videoCommentSuperModel.setUserProfileImage(videoDetailResponseModel.getPostDetail().getComments().get(i).getUserProfileImage());
            commentList.add(videoCommentSuperModel);
        }
        // commentList is cleared before it is filled here, so a second load does not give
        // duplicate comments.
        wrapperPostDetail.setCommentdata(commentList);
        // Arrays.asList gives a fixed-size list backed by the likes array; bindPostDetailViews
        // copies it into a new ArrayList for the likes tab.
        wrapperPostDetail.setUserLikeList(Arrays.asList(videoDetailResponseModel.getPostDetail().getLikes()));
        wrapperPostDetail.setReleventContents(videoDetailResponseModel.getPostDetail().getReleventContentDTOS());
        // Any exception from player setup becomes a short toast, so the header and tabs are still
        // bound below.
        try {
            initVideoPlayer();
        } catch (Exception e) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.something_went_wrong_with_video_player, getActivity()), Toast.LENGTH_SHORT).show();
        }
        bindPostDetailViews();

        // The XMPP ids are compared ignoring case. If the viewer owns the post, the talent section
        // is hidden when nobody has supported it. Otherwise it is shown without the "support"
        // prompt, since owners don't support their own post. Other viewers always see it.
        if (videoDetailResponseModel.getPostDetail().getUser().getXmppUserId().equalsIgnoreCase(UserPrefs.getInstance().getXmppId(getActivity()))) {
            if (videoDetailResponseModel.getPostDetail().getContentSupporterCount() == 0) {
                talentLayout.setVisibility(View.GONE);
            } else {
                talentLayout.setVisibility(View.VISIBLE);
                supportText.setVisibility(View.GONE);
            }
        } else {
            talentLayout.setVisibility(View.VISIBLE);
        }
        // talentEnabled is set by bindPostDetailViews, which runs just above.
        if (talentEnabled) {
            GiftUtils.loadGiftTypes(getActivity(), new VideoDetailUiCallback(this));
            // The supporter text depends on the count. 0 shows the appreciation prompt, 1 gives "1
            // " plus the singular string, and 5 gives "5 " plus the plural string. A null count
            // leaves the text as it was.
            if (videoDetailResponseModel.getPostDetail().getContentSupporterCount() != null) {
                if (videoDetailResponseModel.getPostDetail().getContentSupporterCount() == 0) {
                    tvSupported.setText(ResourceUtils.getText(R.string.give_reward_to_appriciate, getActivity()));
                } else if (videoDetailResponseModel.getPostDetail().getContentSupporterCount() > 1) {
                    tvSupported.setText(videoDetailResponseModel.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getString(R.string.Supported, getActivity()));
                } else {
                    tvSupported.setText(videoDetailResponseModel.getPostDetail().getContentSupporterCount() + " " + ResourceUtils.getString(R.string.Supported_single, getActivity()));
                }
            }
        }
    }

    /**
     * Hides the ad, slideshow and buy views, restores the 60% video height and shows the options
     * button. It then builds a media source from the post's media URL, with the title as display
     * name, and starts playback. videoDetailResponse must be set before this runs.
     */
    public final void setupVideoPlayer() {
        circleIndicator.setVisibility(View.GONE);
        autoScrollSlideshow.setVisibility(View.GONE);
        tvSkipAd.setVisibility(View.GONE);
        tvBuyNow.setVisibility(View.GONE);
        footerVideoAd.setVisibility(View.GONE);

        FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels * 0.6));
        mVideoLayout.setLayoutParams(LayoutParams);


        if (talentEnabled) {
            talentLayout.setVisibility(View.VISIBLE);
        } else {
            talentLayout.setVisibility(View.GONE);
        }
        ivOptions.setVisibility(View.VISIBLE);

        SimpleMediaSource settings = new SimpleMediaSource(videoDetailResponse.getPostDetail().getMediaUrl());
        settings.setDisplayName(videoDetailResponse.getPostDetail().getTitle());
        mVideoView.play(settings);

        gradient.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }


    /**
     * Returns early when detached. The portrait flag comes from the current configuration, and
     * back presses and orientation changes from the player go to VideoDetailUiCallback. Both
     * listeners are set before setupVideoPlayer starts playback.
     */
    public final void initVideoPlayer() {
        if (getActivity() == null) {
            return;
        }
        boolean isPortraitMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        mVideoView.setPortrait(isPortraitMode);
        mVideoView.setBackListener(new VideoDetailUiCallback(this));

        mVideoView.setOrientationListener(new VideoDetailUiCallback(this));

        setupVideoPlayer();

    }

    /**
     * Fills the header, counters, buttons and tabs from videoDetailResponse and wrapperPostDetail.
     * Each call builds new tab fragments and a new pager adapter, replacing the earlier ones.
     */
    public final void bindPostDetailViews() {

        // The tag chip shows only when both the tag and the sub tag are present. Its colours come
        // from the tag's strings through Color.parseColor, which throws IllegalArgumentException
        // for text that is not a colour.
        if (videoDetailResponse.getPostDetail().getContentSubTagDTO() != null && videoDetailResponse.getPostDetail().getContentTagDTO()!= null && rlTag != null) {
            rlTag.setVisibility(View.VISIBLE);
            GradientDrawable shape =  new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.parseColor(videoDetailResponse.getPostDetail().getContentTagDTO().getBgColor()));
            // Sets a corner radius of 5 and a stroke width of 1, each converted to pixels with the
            // current display metrics.
            shape.setCornerRadius(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(),5));
            shape.setStroke(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(),1), Color.parseColor(videoDetailResponse.getPostDetail().getContentTagDTO().getBorderColor()));
            Glide.with(getActivity()).load(videoDetailResponse.getPostDetail().getContentTagDTO().getIconUrl()).into(ivTag);
            rlTag.setBackground(shape);
            // The Hindi language code picks the Hindi sub-tag name, and every other language uses
            // the default name; both get a "#" prefix, so "Dance" shows as "#Dance".
            if (UserPrefs.getInstance().getLanguage(getActivity().getApplicationContext()).getLanguage_code().equalsIgnoreCase("hi")) {
                tvSubTagName.setText("#"+videoDetailResponse.getPostDetail().getContentSubTagDTO().getNameHi());
            } else {
                tvSubTagName.setText("#"+videoDetailResponse.getPostDetail().getContentSubTagDTO().getName());
            }
            tvSubTagName.setTextColor(Color.parseColor(videoDetailResponse.getPostDetail().getContentTagDTO().getTextColor()));
            rlTag.setOnClickListener(new VideoDetailClickListener(this, 6));
        } else {
            rlTag.setVisibility(View.GONE);
            // The click listener is cleared along with hiding the chip, so a rebind without tags
            // leaves no tag action attached.
            rlTag.setOnClickListener(null);
        }

        // The counts are numbers in the model and are turned into text with String.valueOf, so a
        // like count of 12 shows "12".
        tvVideoCaption.setText(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getTitle());
        tvUserName.setText(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getUser().getUserName());
        tvViewCount.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getViewCount()));
        tvLikes.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLikeCount()));
        tvCommentsCount.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getCommentCount()));
        tvDownloadCount.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getDownloadCount()));
        tvShareCount.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getShareCount()));
        tvNickName.setText(AppUtils.getInitials(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getUser().getUserName()));

        // An enabled repost button gets a black tint at alpha 100/255 (about 39%). A disabled one
        // gets an opaque light grey (223, 223, 223) with grey text.
        if (videoDetailResponse.getPostDetail().isCanRepost()) {
            llRepostCount.setEnabled(true);
            ivRepost.setColorFilter(Color.argb(100, 0, 0, 0));
            tvRepostCount.setTextColor(getResources().getColor(R.color.feed_action_text_gray));
        } else {
            llRepostCount.setEnabled(false);
            ivRepost.setColorFilter(Color.argb(255, 223, 223, 223));
            tvRepostCount.setTextColor(getResources().getColor(R.color.gray_D1));
        }
        tvRepostCount.setText(String.valueOf(videoDetailResponse.getPostDetail().getRepostCount()));
        llRepostCount.setOnClickListener(new DetailClickListener(this, 1));

        tvRepostCount.setText(String.valueOf(videoDetailResponse.getPostDetail().getRepostCount()));

        if (wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getTalentDikhao()) {
            ivTalent.setVisibility(View.VISIBLE);
        } else {
            ivTalent.setVisibility(View.GONE);
        }
        // Setting talentEnabled to true here is what bindPostDetail checks right after this method
        // returns.
        talentEnabled = true;
        talentLayout.setVisibility(View.VISIBLE);

        if (wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getLiked()) {
            ivLike.setImageResource(R.drawable.ic_thumb_liked);
        } else {
            ivLike.setImageResource(R.drawable.ic_thumb_like);
        }

        // A null or empty profile URL hides the picture. Otherwise Glide loads it into the view,
        // with the placeholder shown until it arrives.
        if (TextUtils.isEmpty(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getUser().getProfileImageUrl())) {
            ivUserPic.setVisibility(View.GONE);
        } else {
            ivUserPic.setVisibility(View.VISIBLE);
            StringResolver.withPlaceholder(R.drawable.placeholder_img,
                    Glide.with(getActivity())
                            .load(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getUser().getProfileImageUrl()))
                    .into(ivUserPic);
        }

        // If the call on createdAt throws ParseException, the description line is hidden rather
        // than left with stale text.
        try {
            tvDescription.setText(com.fasterxml.jackson.annotation.f0_2.v(null,
                    wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getCreatedAt()));
        } catch (ParseException e) {
            e.printStackTrace();
            tvDescription.setVisibility(View.GONE);
        }

        flProfilePic.setOnClickListener(new VideoDetailClickListener(this, 7));

        // Following shows the red "unfollow" style, and not following shows the blue "follow"
        // style.
        if (wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().isFollowing()) {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.unfollow_red_color_rounded_corner));
            tvFollow.setText(ResourceUtils.getString(R.string.unfollow, getActivity()));
        } else {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.rounded_navy_blue_background));
            tvFollow.setText(ResourceUtils.getString(R.string.follow, getActivity()));
        }

        // This runs after the follow styling above, so the background set here is the one that
        // shows. For the viewer's own post the button is disabled and grey.
        if (wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId()
                .equalsIgnoreCase(UserPrefs.getInstance().getXmppId(PayBoardIndicApplication.getInstance()))) {
            tvFollow.setEnabled(false);
            tvFollow.setBackgroundResource(R.drawable.rounded_navy_grey_background);
        } else {
            tvFollow.setEnabled(true);
            tvFollow.setBackgroundResource(R.drawable.rounded_navy_blue_background);
        }

        // When opened from the "isSandook" source, the post is marked bookmarked in the model and
        // shown with the filled icon; otherwise the outline icon is shown.
        if (fromSandook) {
            wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setBookmarked(true);
            ivBookmark.setImageResource(R.drawable.ic_bookmark_fill);
        } else {
            ivBookmark.setImageResource(R.drawable.ic_bookmark_o_grey);
        }

        // A non-empty city is inserted into the localised location format string; an empty or null
        // city hides the line.
        if (!TextUtils.isEmpty(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getCity())) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(String.format(ResourceUtils.getString(R.string.location_se, getActivity()), wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail()
                    .getCity()));
        } else {
            tvLocation.setVisibility(View.GONE);
        }

        llLikes.setOnClickListener(new VideoDetailClickListener(this, 8));
        llDownloadsCount.setOnClickListener(new VideoDetailClickListener(this, 9));
        llShareCount.setOnClickListener(new VideoDetailClickListener(this, 10));
        tvFollow.setOnClickListener(new VideoDetailClickListener(this, 11));
        llBookmark.setOnClickListener(new VideoDetailClickListener(this, 12));

        // Builds three tabs in order. The comments and similar-videos tabs share the same wrapper
        // object under "DETAIL_OBJECT". The likes tab gets its own ArrayList copy of the likers
        // plus postId.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        commentsFragment = new VideoCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_OBJECT", wrapperPostDetail);
        commentsFragment.setArguments(bundle);
        adapter.addFragment(commentsFragment, ResourceUtils.getString(R.string.comment, getActivity()));
        likesFragment = new LikeListFragment();
        Bundle likesArgs = new Bundle();
        likesArgs.putStringArrayList("userLikeList", new ArrayList<>(wrapperPostDetail.getUserLikeList()));
        likesArgs.putLong("postId", postId);
        likesFragment.setArguments(likesArgs);
        adapter.addFragment(likesFragment, ResourceUtils.getString(R.string.only_like, getActivity()));
        similarVideosFragment = new VideoCommentListFragment();
        Bundle similarVideosArgs = new Bundle();
        similarVideosArgs.putSerializable("DETAIL_OBJECT", wrapperPostDetail);
        similarVideosFragment.setArguments(similarVideosArgs);
        adapter.addFragment(similarVideosFragment, ResourceUtils.getString(R.string.similar_video, getActivity()));
        // Setting the adapter replaces any earlier tabs, and the TabLayout, linked in
        // onViewCreated, redraws its titles from it.
        viewPager.setAdapter(adapter);

    }


    /**
     * Returns early when detached. Otherwise it shows the progress bar and requests getContentV1
     * for postId, with the result going to a VideoDetailCallback tagged 0. Without network it
     * shows the no-internet message in the retry panel, whose button calls this method again.
     */
    public final void loadPostDetail() {
        if (getActivity() == null) {
            return;
        }

        if (AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            rlProgressBar.setVisibility(View.VISIBLE);
            RetrofitProvider.getClient(getActivity())
                    .create(PayBoardApi.class)
                    .getContentV1(postId)
                    .enqueue(new VideoDetailCallback(this, 0));
        } else {
            showError(app.background.StringResolver.resolve(R.string.oops_no_internet, getActivity()), true);
        }
    }

    /**
     * The progress dialog is not cancelable, so the user cannot dismiss it. ImageDownloadTask gets
     * the post id, thumbnail URL and sharable message, and reports to a FragmentActionCallback
     * tagged 2.
     */
    public final void shareVideo() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait, getActivity()));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        new ImageDownloadTask(String.valueOf(postId), videoDetailResponse.getPostDetail().getThumbUrl(), videoDetailResponse.getPostDetail().getSharableMessage(), getActivity(), false, new FragmentActionCallback(this, 2)).execute();
    }

    /**
     * Sends the given id in an AuthTokenModel. true calls followUser and false calls unfollowUser,
     * and the response goes to a VideoDetailCallback tagged 4. It uses getActivity() without a
     * null check, so the fragment must be attached. With no network it only shows a toast.
     */
    public final void sendAuthToken(String authToken, boolean isTalentDikhao) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AuthTokenModel authTokenModel = new AuthTokenModel();
            authTokenModel.setConnectionXAuthId(authToken);
            PayBoardApi securityService = RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);
            Call<ResponseBody> responseBodyCall;
            if (isTalentDikhao) {
                responseBodyCall = securityService.followUser(authTokenModel);
            } else {
                responseBodyCall = securityService.unfollowUser(authTokenModel);
            }
            responseBodyCall.enqueue(new VideoDetailCallback(this, 4));
        } else {
            Toast.makeText(getActivity(), app.background.StringResolver.resolve(R.string.no_internet_message, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * DOWNLOAD sends the id as a long and SHARE sends it as a String. The response is discarded by
     * NoOpRetrofitCallback. The type must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public final void increaseCount(INCREASE_COUNT_TYPE increaseCount, long pagePostId) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            PayBoardApi securityService = RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);
            Call<ResponseBody> responseBodyCall = null;
            switch (increaseCount) {

                case DOWNLOAD:
                    responseBodyCall = securityService.increaseDownloadCount(pagePostId);
                    break;
                case SHARE:
                    responseBodyCall = securityService.increaseShareCount(String.valueOf(pagePostId));
                    break;
            }
            responseBodyCall.enqueue(new NoOpRetrofitCallback());
        } else {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.no_internet_message, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress overlay, then records a BOOKMARK activity from CHANNEL_CONTENT for the
     * post id, with isBookmarked as its value. ApiCallback gets request code 6, the flag and this
     * fragment. The overlay stays until something calls setProgressVisible(false).
     */
    public final void setBookmark(PostDetailModel data, boolean isBookmarked) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            setProgressVisible(true);
            UserActivityRequestDto userActivityRequestDto = new UserActivityRequestDto();
            userActivityRequestDto.setIdentifier(data.getId());
            userActivityRequestDto.setActivitySource(AppConstants.ActivitySource.CHANNEL_CONTENT.toString());
            userActivityRequestDto.setActivityType(AppConstants.ActivityType.BOOKMARK.toString());
            userActivityRequestDto.setActivityTypeValue(isBookmarked);
            RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class).recordUserActivity(userActivityRequestDto).enqueue(new ApiCallback(6, isBookmarked, this));
        } else {
            Toast.makeText(getActivity(), app.background.StringResolver.resolve(R.string.no_internet_message, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a just-sent comment at the top of the comments tab at once (stamped with the current
     * time and the signed-in user's profile) and raises the comment count by one.
     */
    public final void updateCommentList(ContentCommentRequestDTO commentRequestDTO) {
        // commentsFragment is null until bindPostDetailViews has built the tabs, so a comment sent
        // before that is not shown locally.
        if (getActivity() == null || commentsFragment == null) {
            return;
        }
        VideoCommentSuperModel comment = new VideoCommentSuperModel();
        comment.setComment(commentRequestDTO.getComment());
        comment.setCreatedAt(System.currentTimeMillis());
        comment.setxAuthId(UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()));
        comment.setUserProfileImage(UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance()));
        comment.setUserNickName(UserPrefs.getFirstName(PayBoardIndicApplication.getInstance()) + " "
                + UserPrefs.getLastName(PayBoardIndicApplication.getInstance()));
        commentsFragment.postCommentLater(comment);
        PostDetailModel postDetail = wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail();
        // The count is raised in the shared model and then shown, so a post with 7 comments now
        // shows 8 and later rebinds keep it.
        postDetail.setCommentCount(postDetail.getCommentCount() + 1);
        tvCommentsCount.setText(String.valueOf(postDetail.getCommentCount()));
    }

    /**
     * The null check covers calls made before ButterKnife has bound the views or after they are
     * gone.
     */
    public final void setProgressVisible(boolean visible) {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Puts the message into the retry panel and makes the panel and its button visible; the
     * button's click runs onClick, which reloads the post.
     */
    public final void showError(String message, final boolean showRetry) {
        btnRetry.setVisibility(showRetry ? View.VISIBLE : View.VISIBLE);
        rlRetry.setVisibility(showRetry ? View.VISIBLE : View.VISIBLE);
        tvErrorMessageRetryLayout.setText(message);
    }

    /**
     * Builds a bottom sheet with three horizontal lists whose labels start hidden. The gift and
     * cash lists get adapters only when giftList has non-empty entries, and each label is shown
     * only with its list. The send button is handled by ClickHandler 10, which gets this fragment
     * and the dialog.
     */
    public final void showSupporterSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.dialog_talent_supporter, null);
        TextView watchLabel = (TextView) sheetView.findViewById(R.id.tv_gifts);
        TextView cashLabel = (TextView) sheetView.findViewById(R.id.tv_mcash);
        TextView walletLabel = (TextView) sheetView.findViewById(R.id.tv_wallet);
        watchLabel.setVisibility(View.GONE);
        cashLabel.setVisibility(View.GONE);
        walletLabel.setVisibility(View.GONE);

        Button sendButton = (Button) sheetView.findViewById(R.id.sendButton);
        RecyclerView giftRecyclerView = (RecyclerView) sheetView.findViewById(R.id.giftRecyclerView);
        RecyclerView mCaseRecyclerView = (RecyclerView) sheetView.findViewById(R.id.mCaseRecyclerView);
        RecyclerView walletRecyclerView = (RecyclerView) sheetView.findViewById(R.id.walletRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        giftRecyclerView.setLayoutManager(linearLayoutManager);
        mCaseRecyclerView.setLayoutManager(linearLayoutManager1);
        walletRecyclerView.setLayoutManager(linearLayoutManager2);

        if (giftList != null) {
            if (giftList.getGIFT() != null && giftList.getGIFT().size() > 0) {
                giftAdapter = new GiftAdapter(giftList.getGIFT(), getActivity(), selectedGift, new VideoDetailCallback(this, 0));
                giftRecyclerView.setAdapter(giftAdapter);
                watchLabel.setVisibility(View.VISIBLE);
            }
            if (giftList.getmCASH() != null && giftList.getmCASH().size() > 0) {
                cashAdapter = new GiftAdapter(giftList.getmCASH(), getActivity(), selectedGift, new VideoDetailCallback(this, 1));
                mCaseRecyclerView.setAdapter(cashAdapter);
                cashLabel.setVisibility(View.VISIBLE);
            }
        }

        sendButton.setOnClickListener(new com.fentaro.stickermaker.ClickHandler(10, this, dialog));

        dialog.setContentView(sheetView);
        dialog.show();

        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The sheet's parent exists only after setContentView, so its background is cleared and
        // the sheet is expanded after show; this opens it at full height instead of peeking.
        BottomSheetBehavior.from((View) sheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
