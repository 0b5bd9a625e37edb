/*
 * Shows a four-tab post feed (latest, trending, mine, followers) in one RecyclerView, keeping a
 * separate item list, paging state and exhausted flag per tab, so switching tabs redisplays posts
 * already held. selectTab sets currentTab, then calls loadPosts when that tab's list is empty or
 * showFeed when it is not; loadPosts enqueues a request whose LockFeedCallback appends the page
 * and calls showFeed again. LockScrollListener calls loadPosts near the list's end while loading
 * is false, and resetFeed clears the current tab and reselects it to fetch the first page. A
 * receiver registered in onViewCreated and removed in onDestroyView updates the like and comment
 * counts of the opened post.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

import retrofit2.Call;

import network.RetrofitProvider;

public class LockFeedScreen extends BaseLayoutFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Picks the list, counters and flag that every method works on; it is unset until
     * onViewCreated calls selectTab, and LockFeedCallback compares it with the tab it was created
     * for.
     */
    public ApiTabCall currentTab;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tab_selector1)
    View tabSelector1;
    @BindView(R.id.tab_selector2)
    View tabSelector2;
    @BindView(R.id.tab_selector3)
    View tabSelector3;
    @BindView(R.id.tab_selector4)
    View tabSelector4;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    /**
     * One adapter serves all tabs: showFeed creates it on first use and afterwards hands it the
     * current tab's list through addItems.
     */
    public FeedAdapter adapter;
    /**
     * True from loadPosts until LockFeedCallback answers; LockScrollListener starts no request
     * while it is set.
     */
    public boolean loading;
    /**
     * Page numbers sent to the trending, mine and followers endpoints; each starts at 0, grows by
     * one only when a page brings items, and returns to 0 in resetFeed.
     */
    public int trendingPage = 0;
    public int followersPage = 0;
    public int minePage = 0;
    /**
     * Set by LockFeedCallback when a tab's page comes back empty, which stops LockScrollListener
     * from requesting more; resetFeed clears the current tab's flag.
     */
    public boolean latestExhausted = false;
    public boolean trendingExhausted = false;
    public boolean followersExhausted = false;
    public boolean mineExhausted = false;
    public LinearLayoutManager layoutManager;
    /**
     * The latest tab pages by post id instead of page number: loadPosts sends the id of its last
     * loaded item, and "-1" while the list is empty or after resetFeed.
     */
    public String latestPostId = "-1";
    /**
     * Row of the current tab whose post was opened last (set by FeedItemClickListener); the
     * "PostDetailStats" broadcast is applied to it. -1 before any post is opened.
     */
    public int openedPosition = -1;


    /**
     * A tab row makes its tab current and fetches only if that tab holds no posts yet; the retry
     * button reloads the current tab from its first page.
     */
    @OnClick({R.id.rl_tab_trending, R.id.rl_tab_mine, R.id.rl_tab_followers, R.id.rl_tab_latest, R.id.btn_retry})
    public void oClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_latest:
                selectTab(ApiTabCall.LATEST);
                break;

            case R.id.rl_tab_trending:
                selectTab(ApiTabCall.TRENDING);
                break;

            case R.id.rl_tab_mine:
                selectTab(ApiTabCall.MINE);
                break;

            case R.id.rl_tab_followers:
                selectTab(ApiTabCall.FOLLOWERS);
                break;

            case R.id.btn_retry:
                resetFeed();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.lock_wall_screen;
    }

    @Override
    public final void onDestroyView() {
        if (getActivity() == null) return;

        // Unregistering here stops stats broadcasts from reaching a screen whose views are gone;
        // onViewCreated registers it again.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered as not exported, so broadcasts from other apps are not delivered to the
        // receiver.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // Cleared so a recreated view gets a new adapter attached to its new RecyclerView on the
        // next showFeed.
        adapter = null;

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2);
        swipeRefreshLayout.setOnRefreshListener(new LockRefreshListener(this));

        selectTab(ApiTabCall.LATEST);
        // LockScrollListener reads layoutManager on every scroll, so it is set before that
        // listener is added.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LockScrollListener(this));
    }

    public final void loadPosts() {

        if (getActivity() == null) return;
        loading = true;
        // Without a network no request is made: loading is cleared and the no-internet message
        // offers a retry.
        if (AppUtils.isNetworkAvailable(getActivity())) {

            rlProgressBar.setVisibility(View.VISIBLE);

            PayBoardApi api = RetrofitProvider.getClient(getActivity().getApplicationContext()).create(PayBoardApi.class);

            Call<ResponseBody> call = null;
            switch (currentTab) {
                case LATEST:

                    ArrayList<FeedLiteModel> items = latestItems;

                    if (items.size() > 0) {

                        // Example: items [A, B, null] give listSize 2, the null moves it to 1, and
                        // B's post id is sent; a list of only [null] gives index -1, get throws,
                        // and the method returns without a request.
                        int listSize = items.size() - 1;

                        // a trailing null entry is skipped
                        if (items.get(listSize) == null)
                            listSize = listSize - 1;
                        try {
                            latestPostId = items.get(listSize).getPostId();
                        } catch (Exception ex) {
                            return;
                        }
                    }

                    call = api.getAllFeedV1(latestPostId);
                    break;
                case TRENDING:
                    call = api.getTrendingFeed(trendingPage);
                    break;
                case MINE:
                    call = api.getMineFeed(minePage);
                    break;
                case FOLLOWERS:
                    call = api.getFriendsFeed(followersPage);
                    break;
            }

            // The callback records currentTab now, so a reply that arrives after the user switched
            // tabs is dropped instead of landing in the wrong list.
            call.enqueue(new LockFeedCallback(this));
        } else {
            loading = false;
            showRetryMessage(R.string.oops_no_internet, true);
        }
    }


    /**
     * The permission row's deny button (BrowserFragmentAdapter). The lock feed's rows come from
     * the server and hold no permission row, so reloading the tab drops it.
     */
    public void removePermissionView() {
        resetFeed();
    }

    /**
     * Empties the current tab's list and paging state, passes the empty list to the adapter so the
     * old rows vanish, then selectTab finds the list empty and loads the first page again.
     */
    public final void resetFeed() {
        if (getActivity() == null)
            return;

        rlRetry.setVisibility(View.GONE);
        ArrayList<FeedLiteModel> items = new ArrayList<>();

        switch (currentTab) {
            case LATEST:
                latestPostId = "-1";
                items = latestItems;
                items.clear();
                latestExhausted = false;
                break;

            case TRENDING:
                trendingPage = 0;
                items = trendingItems;
                items.clear();
                trendingExhausted = false;
                break;

            case MINE:
                minePage = 0;
                items = mineItems;
                items.clear();
                mineExhausted = false;
                break;

            case FOLLOWERS:
                followersPage = 0;
                items = followersItems;
                items.clear();
                followersExhausted = false;
                break;
        }
        this.loading = false;
        if (adapter != null) {
            adapter.addItems(items, -1, -1, null);
            adapter.notifyDataSetChanged();
        }
        selectTab(currentTab);
    }


    public final void selectTab(ApiTabCall api) {
        currentTab = api;

        rlProgressBar.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);

        // All four indicators are hidden and only the chosen tab's is shown; selectors 1 to 4
        // belong to latest, trending, mine and followers.
        tabSelector1.setVisibility(View.GONE);
        tabSelector2.setVisibility(View.GONE);
        tabSelector3.setVisibility(View.GONE);
        tabSelector4.setVisibility(View.GONE);

        ArrayList<FeedLiteModel> items = null;

        switch (api) {
            case LATEST:
                tabSelector1.setVisibility(View.VISIBLE);
                items = latestItems;
                break;
            case TRENDING:
                tabSelector2.setVisibility(View.VISIBLE);
                items = trendingItems;
                break;
            case MINE:
                tabSelector3.setVisibility(View.VISIBLE);
                items = mineItems;
                break;
            case FOLLOWERS:
                tabSelector4.setVisibility(View.VISIBLE);
                items = followersItems;
                break;
        }

        // An empty list means a fetch; a filled one is shown from memory without a request.
        if (items.size() == 0)
            loadPosts();
        else
            showFeed();
    }

    public final void showFeed() {

        ArrayList<FeedLiteModel> items = null;

        switch (currentTab) {
            case LATEST:
                items = latestItems;
                break;
            case TRENDING:
                items = trendingItems;
                break;
            case MINE:
                items = mineItems;
                break;
            case FOLLOWERS:
                items = followersItems;
                break;
        }

        // The divider is added only when the adapter is first built, so tab switches don't stack
        // decorations.
        if (adapter == null) {
            adapter = new FeedAdapter(getActivity(), items, this, null, -1, null);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        } else {
            adapter.addItems(items, -1, -1, null);
        }

        // Also reached after a load that found nothing; this message has no retry button, but
        // swipe refresh still reloads.
        if (items.size() == 0)
            showRetryMessage(R.string.no_posts_found, false);
    }

    public final LockFeedReceiver receiver = new LockFeedReceiver(LockFeedScreen.this);
    public final IntentFilter filter = new IntentFilter("PostDetailStats");
    /**
     * One list per tab, kept across tab switches; LockFeedCallback appends pages to them and
     * resetFeed clears them in place, since the fields are final.
     */
    public final ArrayList<FeedLiteModel> latestItems = new ArrayList<>();
    public final ArrayList<FeedLiteModel> trendingItems = new ArrayList<>();
    public final ArrayList<FeedLiteModel> mineItems = new ArrayList<>();
    public final ArrayList<FeedLiteModel> followersItems = new ArrayList<>();

    /**
     * Shows the retry layout with the message and, if asked, the retry button; selectTab and
     * resetFeed hide the layout again.
     */
    public final void showRetryMessage(int errorMessage, boolean showRetryButton) {

        if (showRetryButton) {
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            btnRetry.setVisibility(View.GONE);
        }

        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(StringResolver.getString(errorMessage, getActivity()));
    }


    public enum ApiTabCall {LATEST, TRENDING, MINE, FOLLOWERS}

    @Override
    public final void onRefresh() {
        resetFeed();
    }
}
