/*
 * Hosts a VideoFeedFragment for post details and can be opened three ways: from a deep link
 * carrying a post id, from a list of feed items with a start position, or from a single post id.
 * onCreate picks the path. A deep link calls fetchFeedLite, a list goes straight to
 * showFeedFragment, and a bare id calls fetchPost, whose callbacks are given this activity. The
 * shared retry layout is filled by showError. On back, counters of the posts viewed in the
 * fragment are copied into FeedLiteModels and broadcast before the activity finishes.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import app.feed.detail.VideoFeedFragment;

import network.RetrofitProvider;

import listeners.ChatSelectionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.background.StringResolver;

public class DetailFragmentActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    /**
     * When set, each user interaction is reported to it through recordTimeSpent.
     */
    public ChatSelectionListener idleTimer;
    public boolean fromLockScreen;
    public List<FeedLiteModel> feedLiteModels = null;
    public SocialTabData socialTabData = null;
    public String apiUrl = null;
    public boolean openDashboard = false;
    /**
     * Set to true by fetchPost and to false by fetchFeedLite, so it shows which loading path was
     * started last.
     */
    public boolean isLoadingById = false;
    public VideoFeedFragment feedFragment;
    /**
     * Id of the post to load, taken from the deep link's last path segment or from the postId
     * extra; it is 0 when that extra is absent.
     */
    public long postId;
    public RelativeLayout progressBar;
    public TextView errorMessageView;
    public RelativeLayout retryLayout;
    public Button retryButton;
    /**
     * Stays -1 until an intent with a list and a position supplies a value; pageIndex works the
     * same way.
     */
    public int position = -1;
    public String feedCardViewType;
    public int pageIndex = -1;
    /**
     * Stays 0 unless the intent carries cmGroupId; showFeedFragment puts it into the fragment's
     * arguments every time.
     */
    public long cmGroupId = 0;

    @Override
    public final void onBackPressed() {
        // A fragment tagged with ViewUtils' simple class name is popped from the back stack first,
        // so back closes that fragment rather than the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && getSupportFragmentManager().findFragmentByTag(ViewUtils.class.getSimpleName()) != null) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        VideoFeedFragment videoFeedFragment = this.feedFragment;
        if (videoFeedFragment != null) {
            HashMap modelsByPostId = videoFeedFragment.getModelsByPostId();
            // Only a non-empty map of viewed posts produces a broadcast; otherwise the activity
            // just finishes.
            if (modelsByPostId != null && modelsByPostId.size() > 0) {
                // Broadcast the latest counters of the viewed posts
                Intent createIntent = com.fasterxml.jackson.databind.node.b_2.a("FeedLiteModel");
                ArrayList arrayList = new ArrayList();
                // Each entry becomes a fresh FeedLiteModel holding the id, view count, liked and
                // support flags and the like, support, comment and share counts. Counters that are
                // null on the source are left unset on the copy.
                for (Map.Entry entry : this.feedFragment.getModelsByPostId().entrySet()) {
                    FeedLiteModel feedLiteModel = new FeedLiteModel();
                    feedLiteModel.setPostId(this.feedFragment.getModelsByPostId().get(entry.getKey()).getPostId());
                    feedLiteModel.setViewCount(this.feedFragment.getModelsByPostId().get(entry.getKey()).getViewCount());
                    if (this.feedFragment.getModelsByPostId().get(entry.getKey()).getNoOfLikes() != null) {
                        feedLiteModel.setNoOfLikes(this.feedFragment.getModelsByPostId().get(entry.getKey()).getNoOfLikes());
                    }
                    feedLiteModel.setLiked(this.feedFragment.getModelsByPostId().get(entry.getKey()).isLiked());
                    feedLiteModel.setContentSupported(this.feedFragment.getModelsByPostId().get(entry.getKey()).isContentSupported());
                    if (this.feedFragment.getModelsByPostId().get(entry.getKey()).getContentSupporterCount() != null) {
                        feedLiteModel.setContentSupporterCount(this.feedFragment.getModelsByPostId().get(entry.getKey()).getContentSupporterCount());
                    }
                    if (this.feedFragment.getModelsByPostId().get(entry.getKey()).getNoOfcomments() != null) {
                        feedLiteModel.setNoOfcomments(this.feedFragment.getModelsByPostId().get(entry.getKey()).getNoOfcomments());
                    }
                    if (this.feedFragment.getModelsByPostId().get(entry.getKey()).getShareCount() != null) {
                        feedLiteModel.setShareCount(this.feedFragment.getModelsByPostId().get(entry.getKey()).getShareCount());
                    }
                    arrayList.add(feedLiteModel);
                }
                // The ArrayList goes out as a Serializable extra under the key FeedLiteModel, the
                // same string passed when the intent was obtained.
                createIntent.putExtra("FeedLiteModel", arrayList);
                sendBroadcast(createIntent);
            }
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.detail_fragment_activity);
        // The views are looked up directly rather than bound. They must be set before any fetch
        // starts, because showError and both fetch methods use them.
        this.progressBar = (RelativeLayout) findViewById(R.id.rl_progress_bar);
        this.errorMessageView = (TextView) findViewById(R.id.tv_error_message_retry_layout);
        this.retryLayout = (RelativeLayout) findViewById(R.id.rl_retry);
        this.retryButton = (Button) findViewById(R.id.btn_retry);
        // With no auth token, and unless the UserPrefs check passes, the user is logged out and
        // the screen closes before the intent is read.
        if (UserPrefs.getInstance().getAuthToken(PayBoardIndicApplication.getInstance()) == null && !com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) {
            AppUtils.logoutAndRestart(this);
            finish();
            return;
        }
        Intent intent = getIntent();
        // Any action other than MAIN is treated as a deep link. For example, a URI ending in
        // "/12345" gives postId 12345. A missing URI or a last path segment that is not a number
        // closes the screen.
        if (!TextUtils.isEmpty(intent.getAction()) && !intent.getAction().equalsIgnoreCase("android.intent.action.MAIN")) {
            String feedIdUrl = String.valueOf(getIntent().getData());
            try {
                // If there is no slash, lastIndexOf gives -1 and the whole string is parsed, so a
                // bare "12345" also yields postId 12345.
                this.postId = Long.parseLong(feedIdUrl.substring(feedIdUrl.lastIndexOf("/") + 1));
            } catch (NumberFormatException e) {
                finish();
                return;
            }
            fetchFeedLite();
        } else {
            // When none of the three payload extras is present, an empty feedLiteModelList is
            // added. For example, extras holding only position 3 then take the list path and open
            // the fragment at position 3 with an empty list.
            if (!intent.getExtras().containsKey("feedLiteModelListGson") && !intent.getExtras().containsKey("feedLiteModelList") && !intent.getExtras().containsKey("postId")) {
                intent.putExtra("feedLiteModelList", new ArrayList());
            }
            // The list path needs a position plus one of the two list extras; anything else loads
            // a single post by id.
            if (intent.getExtras().containsKey("position") && (intent.getExtras().containsKey("feedLiteModelListGson") || intent.getExtras().containsKey("feedLiteModelList"))) {
                this.position = intent.getIntExtra("position", 0);
                this.pageIndex = intent.getIntExtra("pageIndex", 0);
                this.apiUrl = intent.getStringExtra("apiUrl");
                // The serialized list wins when both forms are present, and the Gson form is
                // decoded into a mutable ArrayList.
                if (intent.getExtras().containsKey("feedLiteModelList")) {
                    this.feedLiteModels = (List) intent.getSerializableExtra("feedLiteModelList");
                } else if (intent.getExtras().containsKey("feedLiteModelListGson")) {
                    try {
                        this.feedLiteModels = new ArrayList(Arrays.asList(new com.google.gson.GsonBuilder().create().fromJson(intent.getStringExtra("feedLiteModelListGson"), FeedLiteModel[].class)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
                this.socialTabData = (SocialTabData) intent.getSerializableExtra("SOCIAL_TAB_DATA");
                this.feedCardViewType = intent.getStringExtra("FeedCardViewType");
                this.openDashboard = intent.getBooleanExtra("TO_OPEN_DASHBOARD", false);
                this.fromLockScreen = intent.getBooleanExtra("fromLockScreen", false);
                if (intent.hasExtra("cmGroupId")) {
                    this.cmGroupId = intent.getLongExtra("cmGroupId", 0L);
                }
                showFeedFragment(this.feedCardViewType, this, this.position, this.feedLiteModels, this.socialTabData, this.apiUrl, this.pageIndex, this.fromLockScreen, false);
            } else {
                // A missing postId extra gives 0, and that value still goes to fetchPost.
                this.postId = intent.getLongExtra("postId", 0L);
                this.feedCardViewType = intent.getStringExtra("FeedCardViewType");
                this.openDashboard = intent.getBooleanExtra("TO_OPEN_DASHBOARD", false);
                this.fromLockScreen = intent.getBooleanExtra("fromLockScreen", false);
                if (intent.hasExtra("cmGroupId")) {
                    this.cmGroupId = intent.getLongExtra("cmGroupId", 0L);
                }
                if (this.feedCardViewType == null) {
                    finish();
                }
                boolean booleanExtra = intent.getBooleanExtra("isSandook", false);
                if (intent.getBooleanExtra("openCommentDetail", false)) {
                    booleanExtra = intent.getBooleanExtra("openCommentDetail", false);
                }
                fetchPost();
            }
        }
        this.retryButton.setOnClickListener(new ClickHandler(this, 23));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing after the super call drops everything just saved, including fragment state. A
        // recreated activity therefore rebuilds its content from the intent.
        bundle.clear();
    }

    @Override
    public final void onUserInteraction() {
        ChatSelectionListener chatSelectionListener = this.idleTimer;
        if (chatSelectionListener != null) {
            chatSelectionListener.recordTimeSpent();
        }
        super.onUserInteraction();
    }

    public final void fetchFeedLite() {
        this.isLoadingById = false;
        // Nothing starts once the activity is destroyed; isLoadingById is reset before this check,
        // whereas fetchPost sets its flag after the check.
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                this.progressBar.setVisibility(View.VISIBLE);
                PayBoardApi payBoardApi = RetrofitProvider.forContext(this).create(PayBoardApi.class);
                payBoardApi.fetchFeedLiteById(this.postId).enqueue(new FeedLiteCallback(this));
                return;
            }
            // While offline, no request is made and the retry layout shows a no-internet message.
            showError(StringResolver.getString(R.string.oops_no_internet, this), true);
        }
    }

    public final void fetchPost() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        this.isLoadingById = true;
        // The network check uses this activity as context, whereas fetchFeedLite uses the
        // application context.
        if (AppUtils.isNetworkAvailable(this)) {
            this.progressBar.setVisibility(View.VISIBLE);
            PayBoardApi payBoardApi = RetrofitProvider.forContext(this).create(PayBoardApi.class);
            // The single post is requested by id through getContentV1, and PostDetailCallback
            // receives the reply with this activity.
            payBoardApi.getContentV1(this.postId).enqueue(new PostDetailCallback(this));
            return;
        }
        showError(StringResolver.getString(R.string.no_internet_message, this), true);
    }

    /**
     * Builds a new VideoFeedFragment on each call. It passes every argument, plus openDashboard
     * and cmGroupId, through the fragment's Bundle and replaces the container's content under the
     * tag DETAIL_FRAGMENT. A null activity makes the call do nothing, and str is the feed card
     * view type.
     */
    public final void showFeedFragment(String str, DetailFragmentActivity detailFragmentActivity, int feedPosition, List<FeedLiteModel> list, SocialTabData socialTabData, String feedApiUrl, int feedPageIndex, boolean feedFromLockScreen, boolean listSizeOne) {
        if (detailFragmentActivity != null) {
            this.feedFragment = new VideoFeedFragment();
            FragmentManager supportFragmentManager = detailFragmentActivity.getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("FeedCardViewType", str);
            bundle.putInt("position", feedPosition);
            bundle.putInt("pageIndex", feedPageIndex);
            bundle.putString("apiUrl", feedApiUrl);
            bundle.putBoolean("fromLockScreen", feedFromLockScreen);
            // The list is stored as a Serializable, so it must be a serializable List such as the
            // ArrayList built in onCreate; a null list is stored as null.
            bundle.putSerializable("feedLiteModelList", (Serializable) list);
            bundle.putSerializable("SOCIAL_TAB_DATA", socialTabData);
            bundle.putBoolean("listSizeOne", listSizeOne);
            bundle.putBoolean("TO_OPEN_DASHBOARD", this.openDashboard);
            bundle.putLong("cmGroupId", this.cmGroupId);
            this.feedFragment.setArguments(bundle);
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.replace(R.id.container, this.feedFragment, "DETAIL_FRAGMENT");
            // commit schedules the replacement rather than running it at once, and calling it
            // after the state has been saved throws an IllegalStateException.
            beginTransaction.commit();
        }
    }

    /**
     * Shows the retry layout, its button and the given message. The progress overlay is not hidden
     * here, so callers handle it.
     */
    public final void showError(String str, boolean z7) {
        this.retryButton.setVisibility(View.VISIBLE);
        this.retryLayout.setVisibility(View.VISIBLE);
        this.errorMessageView.setText(str);
    }
}
