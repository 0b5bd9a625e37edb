/*
 * Shows the detail screen for one image post. onViewCreated reads the fragment arguments and looks
 * up the views. It then binds a model passed in, fetches the post by id, or re-renders a model
 * this instance already holds. bindPostDetail copies the comments and likes into postDetailWrapper
 * and calls renderPost, which fills the header, wires click listeners identified by numeric codes,
 * and rebuilds a two-tab pager of comments and likes. Network callbacks and listeners receive this
 * fragment and read or write its public fields, such as videoDetail, giftList, selectedGift and
 * supportDialog. onResume and onPause bracket the time spent on the screen, which is recorded as a
 * session.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.animation.AlphaAnimation;

import android.app.Dialog;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.CommentSuggestionDTO;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.models.videodetail.PostDetailModel;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.videodetail.SupportGiftList;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants.ActivitySource;
import com.elrevik.common.utils.AppConstants.ActivityType;
import com.elrevik.common.utils.UserPrefs;
import com.fentaro.stickermaker.ClickHandler;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback;

import listeners.CommentInputListener;
import app.background.StringResolver;

import network.RetrofitProvider;
import app.network.TabPagerAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

public class PostDetailFragment extends Fragment implements CommentInputListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Page for the comments tab, created again on every renderPost and given postDetailWrapper
     * under DETAIL_OBJECT.
     */
    public VideoCommentsFragment commentsFragment;
    /**
     * Page for the likes tab, created again on every renderPost with the liker list and postId.
     */
    public LikeListFragment likeListFragment;


    /**
     * Horizontal row of comment suggestions bound by ButterKnife; onViewCreated gives it its
     * layout manager and adapter.
     */
    @BindView(R.id.suggestion_list)
    RecyclerView suggestion_list;
    /**
     * Built over commentSuggestions with this fragment, a CommentInputListener, as its listener.
     */
    public CommentSuggestionAdapter commentSuggestionAdapter;

    /**
     * The views below that are assigned in onViewCreated stay null until then, so renderPost must
     * not run before those lookups.
     */
    public ImageView userPicView;
    public TextView userNameText;
    public TextView captionText;
    public TextView timeText;
    public ImageView optionsIcon;
    public ImageView bookmarkIcon;
    public TextView shareCountText;
    public TextView viewCountText;
    public TextView likeCountText;
    public TextView commentCountText;
    /**
     * Loaded from R.anim.zoom_in in onViewCreated.
     */
    public Animation zoomInAnimation;
    public TextView nickNameText;
    public ImageView postImage;
    public ImageView likeIcon;
    public ProgressDialog progressDialog;
    public View likesLayout;
    public View shareLayout;
    public View bookmarkLayout;
    public TextView followText;
    public RelativeLayout postDetailLayout;

    /**
     * Comes from the postId argument and stays 0 until onViewCreated reads it; it is used for the
     * fetch and is passed to the likes tab.
     */
    public long postId = 0;
    /**
     * Comes from the FeedCardViewType argument and is compared case-insensitively with
     * FeedCardViewType names; onViewCreated and renderPost both call equalsIgnoreCase on it, so it
     * must be non-null.
     */
    public String feedCardViewType;


    /**
     * Hosts the comments and likes tabs; the TabLayout is attached in onViewCreated and the
     * adapter is replaced on each renderPost.
     */
    public ViewPager viewPager;
    public TextView locationText;
    /**
     * Collapsed 700 ms after view creation when the screen was opened from a comment.
     */
    public AppBarLayout appBarLayout;
    /**
     * Scales from 0 to full size about its own centre in 300 ms with an overshoot; built in
     * onViewCreated.
     */
    public ScaleAnimation scaleAnimation;
    /**
     * Tapping it goes to PostDetailClickListener2 with code 9, wired in renderPost.
     */
    public View profileLayout;
    /**
     * Filled by bindPostDetail, which clears it before appending, so a second bind on the same
     * instance does not duplicate comments.
     */
    public final ArrayList<VideoCommentSuperModel> commentItems = new ArrayList<>();
    /**
     * One wrapper is reused across binds; it holds the post model, the comment list and the liker
     * list, and the comments tab receives it whole.
     */
    public final WrapperPostDetail postDetailWrapper = new WrapperPostDetail();
    /**
     * Raw list loaded from UserPrefs in onViewCreated.
     */
    public ArrayList reportingReasons;
    /**
     * Comes from the isSandook argument; when true, renderPost forces the post's bookmarked flag
     * on and shows the filled bookmark icon.
     */
    public boolean isSandook = false;
    /**
     * Model bound most recently; renderPost reads the owner, supporter count and tag data from it,
     * so it must be set before rendering.
     */
    public VideoDetailResponseModel videoDetail;
    /**
     * Optional model passed as postDetailModel; when present it is bound directly and no fetch is
     * made.
     */
    public VideoDetailResponseModel passedDetail;
    /**
     * Comes from the fromcomment argument; it decides whether the header collapses after creation.
     */
    public boolean fromComment;
    /**
     * Support button; renderPost hides it when the viewer owns the post and the post already has
     * supporters.
     */
    public TextView supportText;
    /**
     * Underlined label that shows the supporter count or an invitation to reward the post.
     */
    public TextView supportedText;
    /**
     * Chip for the post's tag, shown only when both the tag and the sub-tag are present.
     */
    public RelativeLayout tagLayout;
    public ImageView tagIcon;
    public TextView subTagNameText;
    /**
     * Passed to both gift adapters each time the support sheet opens.
     */
    public SupportGift selectedGift = null;
    /**
     * Row holding the support controls; renderPost sets its visibility by ownership and supporter
     * count.
     */
    public RelativeLayout tipLayout;
    /**
     * Gift catalogue; showSupportDialog builds the GIFT and mCASH rows from it and leaves both
     * rows empty when it is null.
     */
    public SupportGiftList giftList;
    /**
     * Created again each time the support sheet opens; the gift row uses SupportGiftCallback code
     * 0 and the mCASH row uses code 1.
     */
    public GiftAdapter giftAdapter = null;
    public GiftAdapter mCashAdapter = null;
    public SupporterAdapter supporterAdapter;
    public int selectedGiftIndex = 0;
    /**
     * Wall-clock milliseconds of the last onResume; -1 before the first resume, and onPause uses
     * it as the session start.
     */
    public long resumeTime = -1;
    // Support bottom sheet while it is shown; dismissed once a gift is sent
    public Dialog supportDialog;
    // Page of supporters requested next; -1 once the last page has arrived
    public int adapterPosition = 0;
    // Bookmark state shown by the bookmark icon
    public boolean isBookmarked = false;
    // Set while the author's profile dialog is open, so a second tap does not open another
    public boolean profileDialogOpened = false;
    // Fade-in for the comment suggestions row
    public final Animation suggestionAnimation = new AlphaAnimation(0f, 1f);

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_repost_count)
    TextView tvRepostCount;

    @BindView(R.id.ll_repost_count)
    LinearLayout llRepostCount;

    @BindView(R.id.iv_repost)
    ImageView ivRepost;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar_lay)
    RelativeLayout toolbarLay;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.iv_mic)
    ImageView iv_mic;

    @BindView(R.id.iv_send)
    ImageView ivSend;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    //for comment suggestion
    public final ArrayList<CommentSuggestionDTO> commentSuggestions = new ArrayList<>();
    public boolean commentsLoaded = false;
    /**
     * Requests the post by postId, and SupportGiftCallback with code 0 receives the response.
     * Nothing happens while the fragment is detached. When offline, the error box with its retry
     * button is shown instead.
     */
    public final void loadPostDetail() {
        if (getActivity() != null) {
            if (!AppUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                showErrorMessage(StringResolver.getString(R.string.oops_no_internet, getActivity()), true);
            } else {
                // The spinner is shown before the asynchronous call so the screen is covered until
                // the callback arrives.
                rlProgressBar.setVisibility(View.VISIBLE);
                RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class).getContentV1(postId).enqueue(new SupportGiftCallback(this, 0));
            }
        }
    }


    /**
     * Turns the response into postDetailWrapper entries and then renders. Each server comment
     * becomes one VideoCommentSuperModel carrying its text, author hash id, id, time, nick name
     * and picture. A post with 3 comments leaves exactly 3 entries, even after a second bind.
     */
    public final void bindPostDetail(VideoDetailResponseModel videoDetailResponseModel) {
        videoDetail = videoDetailResponseModel;
        commentItems.clear();
        VideoCommentSuperModel vs = new VideoCommentSuperModel();
        vs.setVideoDetail(videoDetailResponseModel);
        // The post itself goes into a separate wrapper entry, kept apart from the comment list.
        postDetailWrapper.setPostdata(vs);
        for (int i = 0; i < videoDetailResponseModel.getPostDetail().getComments().size(); i++) {
            VideoCommentSuperModel vdcs = new VideoCommentSuperModel();
            vdcs.setComment(videoDetailResponseModel.getPostDetail().getComments().get(i).getComment());
            vdcs.setxAuthId(videoDetailResponseModel.getPostDetail().getComments().get(i).getUserHashId());
            vdcs.setId(videoDetailResponseModel.getPostDetail().getComments().get(i).getId());
            vdcs.setCreatedAt(videoDetailResponseModel.getPostDetail().getComments().get(i).getCreatedAt());
            vdcs.setUserNickName(videoDetailResponseModel.getPostDetail().getComments().get(i).getUserNickName());
            vdcs.setUserProfileImage(videoDetailResponseModel.getPostDetail().getComments().get(i).getUserProfileImage());

            commentItems.add(vdcs);
        }
        postDetailWrapper.setCommentdata(commentItems);
        // getLikes returns an array; this fixed-size list view is copied into an ArrayList later,
        // for the likes tab bundle.
        postDetailWrapper.setUserLikeList(Arrays.asList(videoDetailResponseModel.getPostDetail().getLikes()));
        renderPost();
    }

    /**
     * Fills every header view from postDetailWrapper and videoDetail, then rebuilds the tab pager.
     * Both models must already be set and the views looked up. Calling it again replaces the
     * listeners, the pager adapter and both tab fragments.
     */
    public final void renderPost() {
        postDetailLayout.setVisibility(View.VISIBLE);
        // Without a media URL the image is hidden, and the whole support block is skipped: tip
        // row, supporter label, gift loading and support listeners.
        if (postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getMediaUrl() == null) {
            postImage.setVisibility(View.GONE);
        } else {
            // The viewer owns the post when the author's XMPP id equals the stored one. An owner
            // sees the tip row only when there is at least one supporter, and never sees the
            // support button; other viewers always see the row.
            if (videoDetail.getPostDetail().getUser().getXmppUserId().equals(UserPrefs.getInstance().getXmppId(getActivity()))) {
                if (videoDetail.getPostDetail().getContentSupporterCount() == null || videoDetail.getPostDetail().getContentSupporterCount() == 0) {
                    tipLayout.setVisibility(View.GONE);
                } else {
                    tipLayout.setVisibility(View.VISIBLE);
                    supportText.setVisibility(View.GONE);
                }
            } else {
                tipLayout.setVisibility(View.VISIBLE);
            }

            // Supporter label: 0 invites a reward, 1 uses the singular string, and more than 1
            // uses the plural, so 5 gives "5 " followed by the Supported string. A null count
            // leaves the text unchanged.
            if (videoDetail.getPostDetail().getContentSupporterCount() != null) {
                if (videoDetail.getPostDetail().getContentSupporterCount() == 0) {
                    supportedText.setText(ResourceUtils.getString(R.string.give_reward_to_appriciate, getActivity()));
                } else if (videoDetail.getPostDetail().getContentSupporterCount() > 1) {
                    supportedText.setText((videoDetail.getPostDetail().getContentSupporterCount()) + " " + ResourceUtils.getString(R.string.Supported, getActivity()));
                } else {
                    supportedText.setText((videoDetail.getPostDetail().getContentSupporterCount()) + " " + ResourceUtils.getString(R.string.Supported_single, getActivity()));
                }


            }
            // Gift types load asynchronously and are reported to FragmentResponseHandler with code
            // 0.
            GiftUtils.loadGiftTypes(getActivity(), new FragmentResponseHandler(this, 0));

            // When renderPost runs inside onViewCreated, the assignments at the end of that method
            // replace these codes 3 and 4 with codes 5 and 6. When it runs later from the fetch
            // callback, these codes stay.
            supportText.setOnClickListener(new PostDetailClickListener2(this, 3));
            supportedText.setOnClickListener(new PostDetailClickListener2(this, 4));

            postImage.setVisibility(View.VISIBLE);
            // The placeholder shows until Glide has loaded the media URL.
            StringResolver.withPlaceholder(R.drawable.placeholder_img,
                    Glide.with(getActivity())
                    .load(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getMediaUrl()))
                    .into(postImage);

        }

        if (!TextUtils.isEmpty(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getTitle())) {

            captionText.setText(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getTitle());
            captionText.setVisibility(View.VISIBLE);
        } else {
            captionText.setVisibility(View.GONE);
        }

        // When reposting is allowed, the control is enabled with a translucent dark tint and a
        // grey count; otherwise it is disabled with a light tint and a lighter count colour.
        if (postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().isCanRepost()) {
            llRepostCount.setEnabled(true);
            ivRepost.setColorFilter(Color.argb(100, 0, 0, 0));
            tvRepostCount.setTextColor(getResources().getColor(R.color.feed_action_text_gray));
        } else {
            llRepostCount.setEnabled(false);
            ivRepost.setColorFilter(Color.argb(255, 223, 223, 223));
            tvRepostCount.setTextColor(getResources().getColor(R.color.gray_D1));
        }
        tvRepostCount.setText(String.valueOf(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount()));
        llRepostCount.setOnClickListener(new PostDetailClickListener2(this, 7));

        // The chip takes its fill, border, text colour and icon from the tag DTO. The colours are
        // strings parsed by Color.parseColor, which throws IllegalArgumentException on values it
        // cannot parse.
        if (videoDetail.getPostDetail().getContentSubTagDTO() != null && videoDetail.getPostDetail().getContentTagDTO() != null && tagLayout != null) {
            tagLayout.setVisibility(View.VISIBLE);
            GradientDrawable backbg = new GradientDrawable();
            backbg.setShape(GradientDrawable.RECTANGLE);
            backbg.setColor(Color.parseColor(videoDetail.getPostDetail().getContentTagDTO().getBgColor()));
            // The radius of 5 and the stroke width of 1 are converted to pixels by
            // AppUtils.dimenToPixels using the screen's display metrics.
            backbg.setCornerRadius(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(), 5));

            backbg.setStroke(AppUtils.dimenToPixels(getActivity().getResources().getDisplayMetrics(), 1), Color.parseColor(videoDetail.getPostDetail().getContentTagDTO().getBorderColor()));
            Glide.with(getActivity())
                    .load(videoDetail.getPostDetail().getContentTagDTO().getIconUrl())
                    .into(tagIcon);


            tagLayout.setBackground(backbg);
            // Language code "hi", matched in any case, uses the Hindi sub-tag name; every other
            // language uses the default name. Both get a leading "#".
            if(UserPrefs.getInstance().getLanguage(getActivity().getApplicationContext()).getLanguage_code().equalsIgnoreCase("hi")){
                subTagNameText.setText("#" + videoDetail.getPostDetail().getContentSubTagDTO().getNameHi());

            }else{
                subTagNameText.setText("#" + videoDetail.getPostDetail().getContentSubTagDTO().getName());

            }

            subTagNameText.setTextColor(Color.parseColor(videoDetail.getPostDetail().getContentTagDTO().getTextColor()));
            tagLayout.setOnClickListener(new PostDetailClickListener2(this, 8));

        } else {
            // The listener is cleared as well, so a chip hidden on a rebind stops reacting to
            // taps.
            tagLayout.setVisibility(View.GONE);
            tagLayout.setOnClickListener(null);
        }

        userNameText.setText(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getUserName());
        viewCountText.setText(String.valueOf(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getViewCount()));
        likeCountText.setText(String.valueOf(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getLikeCount()));
        commentCountText.setText(String.valueOf(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getCommentCount()));
        shareCountText.setText(String.valueOf(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getShareCount()));
        // Shows the initials that AppUtils.getInitials derives from the author's user name.
        nickNameText.setText(AppUtils.getInitials(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getUserName()));


        // The like icon set depends on the board type: thumbs for SHARE_BOARD_IMAGE and bells for
        // DHARMIK_BOARD_IMAGE. Any other type leaves the icon as it is.
        if (feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.SHARE_BOARD_IMAGE))) {

            if (postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getLiked()) {
                likeIcon.setImageResource(R.drawable.ic_thumb_liked);
            } else {
                likeIcon.setImageResource(R.drawable.ic_thumb_like_24dp);
            }

        } else if (feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.DHARMIK_BOARD_IMAGE))) {

            if (postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getLiked()) {

                likeIcon.setImageResource(R.drawable.ic_like_bell_24px);
            } else {
                likeIcon.setImageResource(R.drawable.ic_dislike_bell_24px);

            }

        }


        // An empty or null profile URL hides the picture view.
        if (TextUtils.isEmpty(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getProfileImageUrl())) {
            userPicView.setVisibility(View.GONE);
        } else {
            userPicView.setVisibility(View.VISIBLE);
            StringResolver.withPlaceholder(R.drawable.placeholder_img,
                    Glide.with(getActivity())
                    .load(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getProfileImageUrl()))
                    .into(userPicView);
        }

        // If formatting createdAt raises ParseException, only the time label is hidden and the
        // rest of the render continues.
        try {
            if (false) {
                throw (ParseException) null;
            }
            timeText.setText(com.fasterxml.jackson.annotation.f0_2.v(null, postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getCreatedAt()));
        } catch (ParseException e) {
            e.printStackTrace();
            timeText.setVisibility(View.GONE);
        }

        // Fills the location_se format string with the city as its argument; hidden when the city
        // is empty.
        if (!TextUtils.isEmpty(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getCity())) {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(String.format(ResourceUtils.getString(R.string.location_se, getActivity()), postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getCity()));
        } else {
            locationText.setVisibility(View.GONE);
        }

        profileLayout.setOnClickListener(new PostDetailClickListener2(this, 9));
        // Follow state picks the label and background: Unfollow on a red rounded background, or
        // Follow on a blue one.
        if (postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().isFollowing()) {
            followText.setText(ResourceUtils.getString(R.string.unfollow, getActivity()));
            followText.setBackground(getResources().getDrawable(R.drawable.unfollow_red_color_rounded_corner));
        } else {
            followText.setBackground(getResources().getDrawable(R.drawable.rounded_navy_blue_background));
            followText.setText(ResourceUtils.getString(R.string.follow, getActivity()));
        }

        // This runs after the follow-state styling, so its background replaces the one chosen
        // there in both branches. The own-post check here compares case-insensitively, using the
        // application context.
        if (postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getUser().getXmppUserId().equalsIgnoreCase(UserPrefs.getInstance().getXmppId(PayBoardIndicApplication.getInstance()))) {
            followText.setEnabled(false);
            followText.setBackgroundResource(R.drawable.rounded_navy_grey_background);
        } else {
            followText.setEnabled(true);
            followText.setBackgroundResource(R.drawable.rounded_navy_blue_background);
        }

        // For an item opened from the saved list, the model is marked bookmarked so later toggles
        // start from the saved state.
        if (isSandook) {
            postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setBookmarked(true);
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill);
        } else {
            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_o_grey);

        }

        // Likes go to PostDetailClickListener2 with code 0, share to ShareClickListener, bookmark
        // to PostDetailClickListener with code 4, and follow to PostDetailClickListener2 with code
        // 1.
        likesLayout.setOnClickListener(new PostDetailClickListener2(this, 0));


        shareLayout.setOnClickListener(new ShareClickListener(this));


        bookmarkLayout.setOnClickListener(new PostDetailClickListener(this, 4));

        followText.setOnClickListener(new PostDetailClickListener2(this, 1));


        // Names the image for shared-element transitions, then wires the tap to code 2.
        if (postImage != null) {
            postImage.setTransitionName("transition1");
            postImage.setOnClickListener(new PostDetailClickListener2(this, 2));
        }

        // A fresh adapter on the child fragment manager on each render; comments are added first
        // and likes second, so tab 0 is comments.
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        commentsFragment = new VideoCommentsFragment();
        final Bundle commentsBundle = new Bundle();
        // The whole wrapper goes into the bundle as a Serializable under DETAIL_OBJECT.
        commentsBundle.putSerializable("DETAIL_OBJECT", postDetailWrapper);
        commentsFragment.setArguments(commentsBundle);
        pagerAdapter.addFragment(commentsFragment, ResourceUtils.getString(R.string.comment, getActivity()));

        likeListFragment = new LikeListFragment();
        final Bundle likesBundle = new Bundle();
        // Copied into an ArrayList because putStringArrayList takes one.
        likesBundle.putStringArrayList("userLikeList", new ArrayList<>(postDetailWrapper.getUserLikeList()));
        likesBundle.putLong("postId", postId);
        likeListFragment.setArguments(likesBundle);
        pagerAdapter.addFragment(likeListFragment, ResourceUtils.getString(R.string.like, getActivity()));

        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * Only btn_retry is handled: it shows the spinner, hides the error box and runs the fetch
     * again.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                rlProgressBar.setVisibility(View.VISIBLE);
                rlRetry.setVisibility(View.GONE);
                loadPostDetail();
                break;
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both board types inflate layout_detail_dharmik. ButterKnife must bind the @BindView
        // fields here, because onViewCreated uses them.
        View view = inflater.inflate(R.layout.layout_detail_dharmik, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Duration runs from the last onResume to now and is stored as a SOCIAL session; resuming
        // at 10,000 and pausing at 25,000 records 15,000 ms.
        long duration = System.currentTimeMillis() - resumeTime;
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, resumeTime,
                System.currentTimeMillis(), duration, SessionType.SOCIAL);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Marks the start of the session that onPause will record.
        resumeTime = System.currentTimeMillis();

    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PayBoardIndicApplication.getInstance().logFirebaseEvent("detail_page_open_image");
        // getArguments must be non-null. A missing postId reads as 0, and missing booleans read as
        // false.
        postId = getArguments().getLong("postId");
        feedCardViewType = getArguments().getString("FeedCardViewType");
        fromComment = getArguments().getBoolean("fromcomment");
        isSandook = getArguments().getBoolean("isSandook");
        if (getArguments().getSerializable("postDetailModel") != null) {
            passedDetail = (VideoDetailResponseModel) getArguments().getSerializable("postDetailModel");
        }

        // A pivot of 0.5 and 0.5 relative to the view itself makes the scale grow from the centre.
        scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        // Loaded once per view creation from stored preferences.
        reportingReasons = UserPrefs.getInstance().getReportingReasons(PayBoardIndicApplication.getInstance());

        // Views not covered by @BindView are looked up here; renderPost and the listeners depend
        // on these fields being set.
        captionText = (TextView) view.findViewById(R.id.tv_video_caption);
        userNameText = (TextView) view.findViewById(R.id.tv_user_name);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        profileLayout = view.findViewById(R.id.fl_profile_pic);
        nickNameText = (TextView) view.findViewById(R.id.tv_nick_name);
        userPicView = (ImageView) view.findViewById(R.id.iv_user_pic);

        viewCountText = (TextView) view.findViewById(R.id.tv_view_count);
        likeCountText = (TextView) view.findViewById(R.id.like_count);
        commentCountText = (TextView) view.findViewById(R.id.tv_comments_count);
        shareCountText = (TextView) view.findViewById(R.id.tv_share_count);
        ImageView shareIcon = (ImageView) view.findViewById(R.id.iv_share);
        likeIcon = (ImageView) view.findViewById(R.id.iv_like);
        followText = (TextView) view.findViewById(R.id.tv_follow);

        likesLayout = view.findViewById(R.id.ll_likes);
        shareLayout = view.findViewById(R.id.ll_share_count);
        bookmarkLayout = view.findViewById(R.id.ll_bookmark);
        postImage = (ImageView) view.findViewById(R.id.post_img);
        optionsIcon = (ImageView) view.findViewById(R.id.iv_options);
        bookmarkIcon = (ImageView) view.findViewById(R.id.iv_bookmark);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        locationText = (TextView) view.findViewById(R.id.tv_location);
        tipLayout = (RelativeLayout) view.findViewById(R.id.tipLayout);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        TabLayout tabs = (TabLayout) view.findViewById(R.id.tabs);
        // Tab titles come from the pager adapter's page titles, set when renderPost adds the
        // fragments.
        tabs.setupWithViewPager(viewPager);

        postDetailLayout = (RelativeLayout) view.findViewById(R.id.post_detail);

        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collaps_tool_bar);
        supportText = (TextView) view.findViewById(R.id.supportText);
        supportedText = (TextView) view.findViewById(R.id.tv_supported);
        // The underline flag is ORed into the existing flags, so the other paint flags are kept.
        supportedText.setPaintFlags(supportedText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tagLayout = (RelativeLayout) view.findViewById(R.id.rl_tag);
        tagIcon = (ImageView) view.findViewById(R.id.iv_tag);
        subTagNameText = (TextView) view.findViewById(R.id.tv_sub_tag_name);

        //for suggestion
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        suggestion_list.setLayoutManager(mLayoutManager);

        zoomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);


        commentSuggestionAdapter = new CommentSuggestionAdapter(getActivity(), commentSuggestions, this);
        suggestion_list.setAdapter(commentSuggestionAdapter);


        // Sets a fixed toolbar colour and title for each board type; any other type keeps the
        // layout's defaults.
        if (feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.SHARE_BOARD_IMAGE))) {
            toolbarLay.setBackgroundColor(Color.parseColor("#ff4239"));
            tvTitle.setText(ResourceUtils.getString(R.string.shareboard_title, getActivity()));

        } else if (feedCardViewType.equalsIgnoreCase(String.valueOf(FeedCardViewType.DHARMIK_BOARD_IMAGE))) {
            toolbarLay.setBackgroundColor(Color.parseColor("#ff6f1e"));
            tvTitle.setText(ResourceUtils.getString(R.string.dharmikboard_title, getActivity()));

        }

        // Deferred 700 ms so the view has been laid out before the task runs: opened from a
        // comment, the header collapses so the comments show.
        new Handler().postDelayed(() -> {
            if (fromComment && appBarLayout != null) {
                appBarLayout.setExpanded(false);
            }
        }, 700);

        // Send, mic, back and options share PostDetailClickListener with codes 0, 1, 2 and 3. The
        // comment box's text watcher uses code 0 of SendMicToggleWatcher.
        ivSend.setOnClickListener(new PostDetailClickListener(this, 0));
        iv_mic.setOnClickListener(new PostDetailClickListener(this, 1));
        imgBack.setOnClickListener(new PostDetailClickListener(this, 2));
        etComment.addTextChangedListener(new SendMicToggleWatcher(this, 0));
        optionsIcon.setOnClickListener(new PostDetailClickListener(this, 3));



        // A passed model takes priority. Otherwise the post is fetched only when nothing is bound
        // yet; else the model this instance already holds is re-rendered, for example when the
        // view is recreated while the fragment instance survives.
        if (passedDetail != null) {
            bindPostDetail(passedDetail);
        } else if (videoDetail == null) {
            loadPostDetail();
        } else {
            renderPost();
        }

        supportText.setOnClickListener(new PostDetailClickListener2(this, 5));
        supportedText.setOnClickListener(new PostDetailClickListener2(this, 6));
        // The home feed result goes to FragmentResponseHandler with code 0, the same code used for
        // the gift-type load.
        AppUtils.fetchHomeFeed(new FragmentResponseHandler(this,0));
    }

    @Override
    public final void onCommentInput(String comment) {
        if (!TextUtils.isEmpty(comment)) {
            etComment.setText(comment);
            ivSend.performClick();
        }
    }

    public enum INCREASE_COUNT_TYPE {
        DOWNLOAD, SHARE
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Static helper: s is the target user's auth id, carried in AuthTokenModel, and b true follows
     * while false unfollows. Both calls report to SupportGiftCallback with code 2. When offline,
     * only a toast is shown and nothing is sent.
     */
    public static void toggleFollow(PostDetailFragment postDetailFragment, String s, boolean b) {
        if (AppUtils.isNetworkAvailable(postDetailFragment.getActivity())) {
            AuthTokenModel authTokenModel = new AuthTokenModel();
            authTokenModel.setConnectionXAuthId(s);
            PayBoardApi payboard = RetrofitProvider.getClient(postDetailFragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
            if(b){
                payboard.followUser(authTokenModel).enqueue(new SupportGiftCallback(postDetailFragment,2));
            }else{
                payboard.unfollowUser(authTokenModel).enqueue(new SupportGiftCallback(postDetailFragment,2));
            }
        } else {
            Toast.makeText(postDetailFragment.getActivity(), StringResolver.getString(R.string.no_internet_message, postDetailFragment.getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null check covers calls made before ButterKnife has bound the view.
     */
    public final void setProgressVisible(final boolean show) {
        if (rlProgressBar != null) {
            rlProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reveals the retry box with msg and makes its retry button visible.
     */
    public final void showErrorMessage(final String msg, final boolean showRetry) {
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(msg);
    }

    /**
     * Records a BOOKMARK activity on CHANNEL_CONTENT for the post id with the new state.
     * ApiCallback with code 4 receives the result along with that state. The spinner is shown
     * before the call; when offline, only a toast appears.
     */
    public final void setBookmark(final PostDetailModel data, final boolean isBookmarked) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            setProgressVisible(true);

            UserActivityRequestDto userActivityRequestDto = new UserActivityRequestDto();
            userActivityRequestDto.setIdentifier(data.getId());
            userActivityRequestDto.setActivitySource(ActivitySource.CHANNEL_CONTENT.toString());
            userActivityRequestDto.setActivityType(ActivityType.BOOKMARK.toString());
            userActivityRequestDto.setActivityTypeValue(isBookmarked);

            PayBoardApi payboard = RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);
            payboard.recordUserActivity(userActivityRequestDto).enqueue(new ApiCallback(4, isBookmarked, this));
        } else {
            Toast.makeText(getActivity(), StringResolver.getString(R.string.no_internet_message, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the support bottom sheet. Each section label starts hidden and is shown only when its
     * list is non-null and non-empty. The gift and mCASH rows each get a new adapter bound to the
     * current selectedGift.
     */
    public static void showSupportDialog(final PostDetailFragment postDetailFragment) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(postDetailFragment.getActivity());
        final View sheetView = postDetailFragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_talent_supporter, null);

        final TextView giftsView = (TextView) sheetView.findViewById(R.id.tv_gifts);
        final TextView giftsViewmcash = (TextView) sheetView.findViewById(R.id.tv_mcash);
        final TextView giftsViewmWallet = (TextView) sheetView.findViewById(R.id.tv_wallet);

        giftsView.setVisibility(View.GONE);
        giftsViewmcash.setVisibility(View.GONE);
        giftsViewmWallet.setVisibility(View.GONE);

        final Button sendButton = (Button) sheetView.findViewById(R.id.sendButton);
        final RecyclerView giftRecyclerView = (RecyclerView) sheetView.findViewById(R.id.giftRecyclerView);
        final RecyclerView mcashRecyclerView = (RecyclerView) sheetView.findViewById(R.id.mCaseRecyclerView);
        final RecyclerView walletRecyclerView = (RecyclerView) sheetView.findViewById(R.id.walletRecyclerView);

        giftRecyclerView.setLayoutManager(new LinearLayoutManager(postDetailFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mcashRecyclerView.setLayoutManager(new LinearLayoutManager(postDetailFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(postDetailFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));

        if (postDetailFragment.giftList != null) {
            if (postDetailFragment.giftList.getGIFT() != null && postDetailFragment.giftList.getGIFT().size() > 0) {
                postDetailFragment.giftAdapter = new GiftAdapter(postDetailFragment.giftList.getGIFT(), postDetailFragment.getActivity(), postDetailFragment.selectedGift,
                        new SupportGiftCallback(postDetailFragment, 0));
                giftRecyclerView.setAdapter(postDetailFragment.giftAdapter);
                giftsView.setVisibility(View.VISIBLE);
            }
            if (postDetailFragment.giftList.getmCASH() != null && postDetailFragment.giftList.getmCASH().size() > 0) {
                postDetailFragment.mCashAdapter = new GiftAdapter(postDetailFragment.giftList.getmCASH(), postDetailFragment.getActivity(), postDetailFragment.selectedGift,
                        new SupportGiftCallback(postDetailFragment, 1));
                mcashRecyclerView.setAdapter(postDetailFragment.mCashAdapter);
                giftsViewmcash.setVisibility(View.VISIBLE);
            }
        }


        // ClickHandler with code 9 receives the fragment and this sheet.
        sendButton.setOnClickListener(new ClickHandler(9, postDetailFragment, mBottomSheetDialog));

        mBottomSheetDialog.setContentView(sheetView);
        // Stored before show so that callbacks can reach the open sheet.
        postDetailFragment.supportDialog = mBottomSheetDialog;
        mBottomSheetDialog.show();
        ((View) (sheetView.getParent())).setBackgroundColor(postDetailFragment.getResources().getColor(android.R.color.transparent));
        // The sheet's parent is the bottom-sheet container. Its background is made transparent,
        // and its behaviour is forced to STATE_EXPANDED so the sheet opens fully rather than at
        // its peek height.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) (sheetView.getParent()));
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


}
