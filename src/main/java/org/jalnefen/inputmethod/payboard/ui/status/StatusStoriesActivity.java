package org.jalnefen.inputmethod.payboard.ui.status;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.status.UserStatusActivityLiteDTO;
import com.elrevik.common.models.status.UserStatusActivityRequestBody;
import com.elrevik.common.models.status.UserStatusDetailResponseDTO;
import com.elrevik.common.models.status.UserStatusMediaDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import app.background.StringResolver;
import app.callbacks.CallbackDispatcher;
import app.profile.UserProfileDialogFragment;
import app.status.ActionCallback;
import app.status.StatusAdapter;
import app.status.StatusClickListener;
import app.status.StatusDelayedTask;
import app.status.StatusScrollListener;
import app.status.StatusSheetCallback;
import app.status.StatusStoriesCallback;
import app.status.VideoErrorListener;
import app.status.VideoInfoListener;
import app.status.VideoPreparedListener;
import network.RetrofitProvider;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.firebasechat.ViewTouchHandler;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.NoOpRetrofitCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ImageLoadTarget2;
import org.jalnefen.inputmethod.payboard.ui.DeleteAllCallback;
import resources.ResourceUtils;

/**
 * Plays one user's statuses (stories) one after the other: images for their duration, videos for
 * their length, with a progress bar each (storiesView). Opened from the status feed with the
 * extras friendXmppId, userName, profilePic, totalUserViewCount and fromLockScreen. Tapping the
 * left or right part steps back or skips, holding pauses. On the user's own statuses a bottom
 * sheet lists who viewed the current one and offers deleting it; on others' statuses the user
 * can react, open the poster's profile or report the status.
 */
public class StatusStoriesActivity extends BaseActivity {

    /** The progress bars of the open screen; the click and touch handlers reach it here. */
    public static StoryStatusView storiesView;

    public String friendId = "";
    public String userName;
    public String profilePic;
    public long totalViewCount;
    public boolean fromLockScreen;
    /** Feed sub tab to reopen when the statuses turn out to be gone; -1 for none. */
    public int subTabPosition = -1;

    public UserStatusDetailResponseDTO statusDetail;
    /** Index of the story on screen. */
    public int storyIndex;
    /** Address of the image being loaded; a late image of an earlier story is dropped. */
    public String loadToken;
    /** Set while a story of this screen is being deleted (not the feed's "delete all"). */
    public boolean statusInactive;
    public boolean profileDialogShown;
    public ArrayList<ReportAbuseReasonsDTO> userList;

    public ImageView mediaImage;
    public VideoView storyVideo;
    public RelativeLayout videoContainer;
    public MediaPlayer mediaPlayer;
    public ProgressBar imageProgress;
    public View headerLayout;
    public TextView userNameText;
    public ImageView userImage;
    public ImageView optionsIcon;

    public View reactionsLayout;
    public ImageView likeIcon;
    public FrameLayout reactionFrame;
    public View reactionView;
    public TextView reactionOutput;
    public boolean reactionShown;
    public Animation rotateAnimation;
    public Animation zoomInAnimation;

    public LinearLayout bottomSheet;
    public BottomSheetBehavior<LinearLayout> sheetBehavior;
    public TextView viewCountText;
    public View actionsLayout;
    public TextView viewHeadText;
    public TextView noViewText;
    public ProgressBar viewListProgress;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StatusAdapter viewerAdapter;
    public final ArrayList<UserStatusActivityLiteDTO> viewers = new ArrayList<>();
    /** Page of the viewer list to load next. */
    public int viewedCount;
    public boolean loading;
    /** Set once the viewer list came back empty, so scrolling asks for no more pages. */
    public boolean sheetOpened;

    /** Loads the next page of viewers of the story on screen into the sheet. */
    public static void fetchViewers(StatusStoriesActivity activity) {
        if (activity.statusDetail == null || activity.statusDetail.getUserStatusMediaDTO().isEmpty()) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.no_internet_message, activity), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.loading = true;
        activity.viewListProgress.setVisibility(View.VISIBLE);
        long statusId = activity.statusDetail.getUserStatusMediaDTO().get(activity.storyIndex).getStatusId();
        RetrofitProvider.getInstance(activity).create(PayBoardApi.class)
                .getUsersStatusActivityByStatusId(statusId, activity.viewedCount)
                .enqueue(new StatusStoriesCallback(activity));
    }

    /** The viewer list takes the sheet's height while expanded and none while collapsed. */
    public static void resizeList(StatusStoriesActivity activity, boolean expanded) {
        ViewGroup.LayoutParams params = activity.recyclerView.getLayoutParams();
        params.height = expanded ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        activity.recyclerView.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_stories);
        friendId = getIntent().getStringExtra("friendXmppId");
        if (friendId == null) {
            friendId = "";
        }
        userName = getIntent().getStringExtra("userName");
        profilePic = getIntent().getStringExtra("profilePic");
        totalViewCount = getIntent().getLongExtra("totalUserViewCount", 0L);
        fromLockScreen = getIntent().getBooleanExtra("fromLockScreen", false);
        subTabPosition = getIntent().getIntExtra("SUB_TAB_POSITION", -1);

        storiesView = findViewById(R.id.stories);
        mediaImage = findViewById(R.id.image);
        storyVideo = findViewById(R.id.videoView);
        videoContainer = findViewById(R.id.rlVideo);
        imageProgress = findViewById(R.id.imageProgress);
        headerLayout = findViewById(R.id.rlHeader);
        userNameText = findViewById(R.id.tvUserName);
        userImage = findViewById(R.id.ivUserImage);
        optionsIcon = findViewById(R.id.ivOptions);
        reactionsLayout = findViewById(R.id.llReactions);
        likeIcon = findViewById(R.id.ivLike);
        reactionFrame = findViewById(R.id.flReaction);
        reactionOutput = findViewById(R.id.tvReactionOutput);
        bottomSheet = findViewById(R.id.bottomSheet);
        viewCountText = findViewById(R.id.tvViewCount);
        actionsLayout = findViewById(R.id.llActions);
        viewHeadText = findViewById(R.id.tvViewedBy);
        noViewText = findViewById(R.id.tvNoViews);
        viewListProgress = findViewById(R.id.viewListProgress);
        recyclerView = findViewById(R.id.rvViewers);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        userNameText.setText(userName);
        StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(this).load(profilePic)).into(userImage);

        // The left part steps back and the right part skips; holding the middle pauses.
        findViewById(R.id.reverse).setOnClickListener(new StatusClickListener(this, 4));
        findViewById(R.id.skip).setOnClickListener(new StatusClickListener(this, 5));
        findViewById(R.id.holdArea).setOnTouchListener(new ViewTouchHandler(this, STORY_TOUCH));
        viewCountText.setOnClickListener(new StatusClickListener(this, 0));
        likeIcon.setOnClickListener(new StatusClickListener(this, 1));
        findViewById(R.id.ivBack).setOnClickListener(new StatusClickListener(this, 2));
        userNameText.setOnClickListener(new StatusClickListener(this, 3));
        userImage.setOnClickListener(new StatusClickListener(this, 3));
        findViewById(R.id.ivDelete).setOnClickListener(new StatusClickListener(this, 6));
        optionsIcon.setOnClickListener(v -> showReportMenu());
        optionsIcon.setVisibility(View.GONE);
        reactionsLayout.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.GONE);

        loadStatusDetail();
    }

    /** Touch kind of ViewTouchHandler that serves this screen (its default branch). */
    public static final int STORY_TOUCH = 99;

    /** Loads the user's statuses; the reply (CallbackDispatcher kind 14) calls initStories. */
    public final void loadStatusDetail() {
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, ResourceUtils.getString(R.string.oops_no_internet, this), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        imageProgress.setVisibility(View.VISIBLE);
        RetrofitProvider.getInstance(this).create(PayBoardApi.class).getUserStatus(friendId)
                .enqueue(new CallbackDispatcher<>(this, 14));
    }

    /**
     * One progress bar per status; others' statuses resume where the user stopped last time
     * (earlier bars shown as watched).
     */
    public final void initStories(List<UserStatusMediaDTO> statuses) {
        storiesView.setStoriesCount(statuses.size());
        storiesView.setStoryDuration(statuses);
        storiesView.setUserInteractionListener(this);
        int start = 0;
        Integer lastViewed = statusDetail.getLastViewedStatusIndex();
        if (!isOwnStatus() && lastViewed != null && lastViewed > 0 && lastViewed < statuses.size()) {
            start = lastViewed;
        }
        for (int i = 0; i < start; i++) {
            storiesView.progressBars.get(i).setProgress(storiesView.progressBars.get(i).getMax());
        }
        storiesView.animators.get(start).start();
        storiesView.animators.get(start).pause();
        storyIndex = start;
        showStory(start);
    }

    /** The viewer sheet of the user's own statuses. */
    public final void setupBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehavior.addBottomSheetCallback(new StatusSheetCallback(this));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        viewerAdapter = new StatusAdapter(this, viewers, new callbacks.ActionCallback(this, STATUS_VIEWERS));
        recyclerView.setAdapter(viewerAdapter);
        recyclerView.addOnScrollListener(new StatusScrollListener(this));
        resizeList(this, false);
        new Handler().postDelayed(new StatusDelayedTask(this, 2), 300L);
    }

    /** Kind of callbacks.ActionCallback whose activity is this screen (viewer rows). */
    public static final int STATUS_VIEWERS = 1;

    /** The bar that just started is the story to show (after a skip or at the natural end). */
    public final void nextStory() {
        showStory(storiesView.current);
    }

    /** Shows the current bar's story again (after a step back or a delete). */
    public final void refreshStory() {
        showStory(storiesView.current);
    }

    public final void showStory(int index) {
        if (statusDetail == null || statusDetail.getUserStatusMediaDTO().isEmpty()) {
            return;
        }
        List<UserStatusMediaDTO> statuses = statusDetail.getUserStatusMediaDTO();
        storyIndex = Math.max(0, Math.min(index, statuses.size() - 1));
        UserStatusMediaDTO story = statuses.get(storyIndex);
        if (isOwnStatus()) {
            viewCountText.setText(String.valueOf(story.getUserViewCount()));
        }
        // The bar waits (paused) until the media is on screen.
        storiesView.pauseStory();
        imageProgress.setVisibility(View.VISIBLE);
        if (storyVideo.isPlaying()) {
            storyVideo.stopPlayback();
        }
        mediaPlayer = null;
        if (story.getMediaType() == MediaType.VIDEO) {
            loadToken = null;
            mediaImage.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            storyVideo.setOnPreparedListener(new VideoPreparedListener(this, statuses));
            storyVideo.setOnInfoListener(new VideoInfoListener(this));
            storyVideo.setOnErrorListener(new VideoErrorListener(this, 0));
            storyVideo.setVideoPath(story.getMediaUrl());
        } else {
            videoContainer.setVisibility(View.GONE);
            mediaImage.setVisibility(View.VISIBLE);
            loadToken = story.getMediaUrl();
            Glide.with(this).asBitmap().load(story.getMediaUrl()).into(new ImageLoadTarget2(this, story.getMediaUrl(), statuses));
        }
    }

    public final boolean isOwnStatus() {
        return friendId.equalsIgnoreCase(UserPrefs.getXmppId(this));
    }

    public final void pausePlayback() {
        if (storiesView != null) {
            storiesView.pauseStory();
        }
        if (storyVideo != null && storyVideo.isPlaying()) {
            storyVideo.pause();
        }
    }

    public final void resumePlayback() {
        // A dialog or sheet over the story keeps it paused.
        if (reactionShown || (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            return;
        }
        if (storiesView != null) {
            storiesView.resumeStory();
        }
        if (mediaPlayer != null && storyVideo != null && !storyVideo.isPlaying()) {
            storyVideo.start();
        }
    }

    /** Header, bars and action row shown again after a hold. */
    public final void showViews() {
        headerLayout.setVisibility(View.VISIBLE);
        storiesView.setVisibility(View.VISIBLE);
        if (isOwnStatus()) {
            bottomSheet.setVisibility(View.VISIBLE);
        } else if (!UserPrefs.isGuestLogin(PayBoardIndicApplication.getInstance())) {
            reactionsLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideViews() {
        headerLayout.setVisibility(View.GONE);
        storiesView.setVisibility(View.GONE);
        reactionsLayout.setVisibility(View.GONE);
        if (isOwnStatus()) {
            bottomSheet.setVisibility(View.GONE);
        }
    }

    public final void collapseSheet() {
        if (sheetBehavior != null && sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /** Closes the reaction picker if it is open. */
    public final void hideReaction() {
        if (reactionShown) {
            reactionShown = false;
            if (reactionFrame != null && reactionView != null) {
                reactionFrame.removeView(reactionView);
            }
            likeIcon.startAnimation(rotateAnimation);
        }
    }

    /** Sends the picked reaction on the story on screen and shows it for a moment. */
    public final void sendReaction(String reactionType, String label) {
        hideReaction();
        reactionOutput.setText(label);
        reactionOutput.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new StatusDelayedTask(this, 1), 1500L);
        sendActivity(statusDetail.getUserStatusMediaDTO().get(storyIndex).getStatusId(), reactionType);
        resumePlayback();
    }

    /** Tells the server the story was seen. */
    public final void sendViewActivity(Long statusId) {
        sendActivity(statusId, "VIEW");
    }

    public final void sendActivity(Long statusId, String activityType) {
        if (statusId == null || !AppUtils.isNetworkAvailable(this)) {
            return;
        }
        UserStatusActivityRequestBody body = new UserStatusActivityRequestBody();
        body.setStatusId(statusId);
        body.setStatusActivityType(activityType);
        RetrofitProvider.getInstance(this).create(PayBoardApi.class).updateUserStatusActivity(body)
                .enqueue(new NoOpRetrofitCallback());
    }

    public final void openProfile(String xmppId) {
        if (!profileDialogShown) {
            UserProfileDialogFragment profileDialog = new UserProfileDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("XMPP_ID", xmppId);
            profileDialog.setArguments(bundle);
            profileDialog.show(getSupportFragmentManager(), "openProfileDialog");
            profileDialogShown = true;
        }
        // Cleared 2 s later so a second tap cannot stack a second dialog.
        new Handler().postDelayed(new StatusDelayedTask(this, 0), 2000L);
    }

    /**
     * Takes a status down: statusId is the story on screen (this screen then drops it, see
     * ActionCallback kind 0), or 0 for all of the user's statuses, with the callback told on
     * success (the feed's "delete all").
     */
    public final void markStatusInactive(Context context, long statusId, DeleteAllCallback callback) {
        if (!AppUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, ResourceUtils.getString(R.string.no_internet_message, context), Toast.LENGTH_SHORT).show();
            return;
        }
        statusInactive = statusId != 0L;
        if (statusInactive && statusDetail != null) {
            // Restored by ActionCallback when the request fails.
            Long views = statusDetail.getUserStatusMediaDTO().get(storyIndex).getUserViewCount();
            totalViewCount -= views != null ? views : 0L;
        }
        RetrofitProvider.getInstance(context).create(PayBoardApi.class).markStatusInactive(statusId)
                .enqueue(new ActionCallback(this, callback, context));
    }

    /** Loads the report reasons (app.dispatch.ViewClickListener kind 14); none yet asks the server. */
    public final void prepareReport() {
        if (userList == null) {
            userList = UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance());
        }
        if (userList == null) {
            AppUtils.fetchReportingReasons(PayBoardIndicApplication.getInstance());
        }
    }

    /** Report reasons of others' statuses; a picked reason is confirmed, then reported. */
    public final void showReportMenu() {
        prepareReport();
        if (userList == null) {
            return;
        }
        pausePlayback();
        boolean hindi = TextUtils.equals("hi", UserPrefs.getInstance().getLanguage(this).getLanguage_code());
        PopupMenu popupMenu = new PopupMenu(this, optionsIcon);
        for (int i = 0; i < userList.size(); i++) {
            popupMenu.getMenu().add(hindi ? userList.get(i).getDisplayNameHi() : userList.get(i).getDisplayName());
            popupMenu.getMenu().getItem(i).setOnMenuItemClickListener(new ConfirmMenuItemClickListener(this, i, 4));
        }
        popupMenu.setOnDismissListener(menu -> resumePlayback());
        popupMenu.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusDetail != null && imageProgress.getVisibility() != View.VISIBLE) {
            resumePlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (storiesView != null) {
            for (int i = 0; i < storiesView.animators.size(); i++) {
                storiesView.animators.get(i).removeAllListeners();
                storiesView.animators.get(i).cancel();
            }
        }
        storiesView = null;
    }
}
