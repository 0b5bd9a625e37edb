package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.chat.model.Community;
import com.elrevik.common.rest.PayBoardApi;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import fab.ClickData;
import network.RetrofitProvider;
import resources.ResourceUtils;

/**
 * The post feed of GenericActivityForFragment's "Video91" screen (all posts) and "M91Community"
 * screen (the posts of one community group: intent extras "m91community", "cmGroupId", "title").
 * Pages come from get-all-feed-v1 (with cmGroupId for a community) and are shown by ChatPresenter
 * with a loading row while the next page is requested (FeedScrollListener). For a community the
 * group details decide whether the join button and the create-post button are shown
 * (ApiResponseCallback kinds 0 page, 1 details, 2 join).
 */
public class FeedsInFriendsFragment extends BaseLayoutFragment {

    /** Kept for the decompiled readers; no flags are defined. */
    public static final int STATE_FLAGS = 0;
    /** Position in the medium-banner ad sequence (MyMediumBannerAdView). */
    public static int loadedPageCount = 0;
    /** Banner ads already shown for the current sequence entry. */
    public static int firstPage = 0;
    /** Banner ads shown in this feed. */
    public static int currentPage = 0;

    private static final int REQUEST_PERMISSION_VIDEO = 105;
    private static final int REQUEST_VIDEO_RECORDING = 106;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    public RelativeLayout rlProgressBar;
    @BindView(R.id.tv_error_message_retry_layout)
    public TextView tvErrorMessageRetryLayout;
    @BindView(R.id.rl_retry)
    public RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    public Button btnRetry;
    @BindView(R.id.srl)
    public SwipeRefreshLayout swipeRefreshLayout;

    /** Community only: joins the group (shown for a non-global group the user is not in). */
    public View joinCommunityButton;
    public ProgressBar joinBtnProgressBar;
    /** Opens the create-post menu (members of a public community, and the Video91 feed). */
    public View createPostFab;

    public LinearLayoutManager layoutManager;
    public ChatPresenter feedAdapter;
    public final ArrayList<FeedLiteModel> feedItems = new ArrayList<>();
    /** Pages loaded so far. */
    public int feedType = 0;
    /** True once a page came back empty: the feed has ended and paging stops. */
    public boolean hasMore = false;
    /** A page request is in flight. */
    public boolean isRequesting = false;
    public int firstVisiblePosition = 0;

    /** The community group shown (0 for the Video91 feed). */
    public long communityId = 0L;
    public Community community;
    /** The entries of the create-post menu (ClickDispatcher kind 2). */
    public ArrayList<ClickData> menuItems = new ArrayList<>();

    private long resumeTime = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feeds_in_friends;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity().getIntent() != null) {
            Intent intent = getActivity().getIntent();
            if (intent.getBooleanExtra("m91community", false)) {
                communityId = intent.getLongExtra("cmGroupId", 0L);
            }
        }
        joinCommunityButton = view.findViewById(R.id.btn_join_community);
        joinBtnProgressBar = view.findViewById(R.id.join_btn_progress_bar);
        createPostFab = view.findViewById(R.id.fab_create_post);
        if (joinBtnProgressBar != null) {
            joinBtnProgressBar.setVisibility(View.GONE);
        }
        if (joinCommunityButton != null) {
            joinCommunityButton.setVisibility(View.GONE);
            joinCommunityButton.setOnClickListener(new ActionClickListener(this, 0));
        }
        if (createPostFab != null) {
            // The general feed always offers posting; a community decides after its details load.
            createPostFab.setVisibility(communityId == 0L ? View.VISIBLE : View.GONE);
            createPostFab.setOnClickListener(new ClickDispatcher(this, 2));
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        feedAdapter = new ChatPresenter(getActivity(), feedItems, this, 0, null, null, communityId);
        recyclerView.setAdapter(feedAdapter);
        recyclerView.addOnScrollListener(new FeedScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new FeedsRefreshListener(this));

        if (communityId != 0L) {
            loadCommunityDetails();
        }
        resetAndReload();
    }

    /** The retry button of the error layout (ScreenClickListener kind 0). */
    @OnClick(R.id.btn_retry)
    public void oClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            resetAndReload();
        }
    }

    /** Forgets every loaded page and loads the first one again. */
    public void resetAndReload() {
        if (getActivity() == null) {
            return;
        }
        rlRetry.setVisibility(View.GONE);
        feedItems.clear();
        feedAdapter.notifyDataSetChanged();
        feedType = 0;
        hasMore = false;
        isRequesting = false;
        loadedPageCount = 0;
        firstPage = 0;
        currentPage = 0;
        rlProgressBar.setVisibility(View.VISIBLE);
        loadMoreFeeds();
    }

    /**
     * Requests the page after the last loaded post ("0" for the first page). Offline, the error
     * layout with retry is shown instead.
     */
    public void loadMoreFeeds() {
        if (getActivity() == null || isRequesting) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.GONE);
            removeLoadingRow();
            showError(ResourceUtils.getString(R.string.no_internet_message, getActivity()), true);
            return;
        }
        isRequesting = true;
        PayBoardApi api = RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);
        String lastPostId = lastPostId();
        if (communityId != 0L) {
            api.getAllFeedV1WithGroup(lastPostId, communityId).enqueue(new ApiResponseCallback(this, 0));
        } else {
            api.getAllFeedV1(lastPostId).enqueue(new ApiResponseCallback(this, 0));
        }
    }

    /** The id of the newest post at the end of the list, "0" when nothing is loaded. */
    private String lastPostId() {
        for (int i = feedItems.size() - 1; i >= 0; i--) {
            FeedLiteModel item = feedItems.get(i);
            if (item != null && !item.isLoader() && item.getPostId() != null) {
                return item.getPostId();
            }
        }
        return "0";
    }

    private void removeLoadingRow() {
        int last = feedItems.size() - 1;
        if (last >= 0 && feedItems.get(last) == null) {
            feedItems.remove(last);
            feedAdapter.notifyItemRemoved(last);
        }
    }

    /** Redraws the list after a page arrived; an empty first page shows the "no posts" message. */
    public void updateFeedList() {
        if (getActivity() == null) {
            return;
        }
        feedAdapter.notifyDataSetChanged();
        if (feedItems.isEmpty()) {
            showError(ResourceUtils.getString(R.string.no_posts_found, getActivity()), false);
        } else {
            rlRetry.setVisibility(View.GONE);
        }
    }

    public void showError(String message, boolean showRetry) {
        if (getActivity() == null) {
            return;
        }
        btnRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        tvErrorMessageRetryLayout.setText(message);
        rlRetry.setVisibility(View.VISIBLE);
    }

    /** Loads the community group (join button, create-post button, share link). */
    public void loadCommunityDetails() {
        if (getActivity() == null || !AppUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class)
                .getCommunityGroupDetails(communityId)
                .enqueue(new ApiResponseCallback(this, 1));
    }

    /** Adds one entry to the create-post menu. */
    public void addMenuItem(int iconRes, String label, String key) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(new ClickData(iconRes, label, key));
    }

    /**
     * Opens the video recorder (ShootBroadCastVideoFragment) for a new video post; the
     * community id goes along when the post is for a community.
     */
    public void openVideoBroadcast(Long channelId) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment");
        intent.putExtra("FRAGMENT_IS_QNA", 0);
        long groupId = channelId != null && channelId != 0L ? channelId : communityId;
        if (groupId != 0L) {
            intent.putExtra("cmGroupId", groupId);
        }
        startActivityForResult(intent, REQUEST_VIDEO_RECORDING);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION_VIDEO || getActivity() == null) {
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getActivity(), ResourceUtils.getString(R.string.all_permissions_not_grated, getActivity()),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        openVideoBroadcast(0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A posted video shows up at the top of the feed.
        if (requestCode == REQUEST_VIDEO_RECORDING && resultCode == android.app.Activity.RESULT_OK) {
            resetAndReload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /** The time on this feed is stored as a social session. */
    @Override
    public void onPause() {
        super.onPause();
        if (resumeTime > 0) {
            long now = System.currentTimeMillis();
            Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, resumeTime, now,
                    now - resumeTime, SessionType.SOCIAL);
        }
    }
}
