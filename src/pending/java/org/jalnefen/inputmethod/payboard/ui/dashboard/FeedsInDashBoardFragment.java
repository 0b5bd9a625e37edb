/*
 * Shows a vertical dashboard feed that merges two network calls, the wall feed from
 * getFeedsLiteForDashBoard and a list of users to follow from getWhomToFollowForUser.
 * resetAllNFetchData clears the shared feedLiteModels list and both done flags, then starts both
 * calls. Each callback sets its flag and calls checkAndSetAdapter, so the calls may finish in
 * either order. The follow suggestions become one FeedLiteModel at index 0, ahead of the feed
 * entries. Feed failures show the retry layout; its button, the pull-to-refresh header and
 * onRefresh all restart the same sequence.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolix.base.listeners.FabButtonListners;
import com.garrolix.base.models.FeedDataModels.FeedLiteModel;
import com.garrolix.base.models.FeedDataModels.FeedsResponse;
import com.garrolix.base.models.UserLiteModel;
import com.google.gson.Gson;
import com.money91.R;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The CustomSwipeRefreshLayout in this layout gets its own listener in
 * setupCustomSwipeRefreshLayout, which calls the same reset as onRefresh.
 */
public class FeedsInDashBoardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    FeedsInDashBoardAdapter feedsInDashBoardAdapter;
    /**
     * Shared by both callbacks: the feed call appends to it, the follow call inserts at index 0,
     * and it is cleared before each refetch.
     */
    List<FeedLiteModel> feedLiteModels = new ArrayList<>();
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    /**
     * Created directly and used here only to carry mCustomSwipeRefreshLayout, which
     * setupCustomSwipeRefreshLayout fills in and the scroll listener reads.
     */
    SlidingPanActivity slidingPanActivity = new SlidingPanActivity();
    private FabButtonListners fabButtonListners;

    /**
     * Each flag turns true when its call finishes; checkAndSetAdapter needs both true before it
     * builds the list.
     */
    boolean userFollowerApidone = false;
    boolean wallFeedApiDone = false;



    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_feed_in_dash_frag;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the scroll listener is attached, because that listener reads the layout
        // stored here.
        setupCustomSwipeRefreshLayout(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state ends the refresh header's animation.
                slidingPanActivity.mCustomSwipeRefreshLayout.refreshComplete();

            }


        });
        resetAllNFetchData();
        fabButtonListners = (DashBoardActivity) getActivity();
    }


    final void resetAllNFetchData() {
        wallFeedApiDone = false;
        userFollowerApidone = false;
        rlProgressBar.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        feedLiteModels.clear();
        // The two calls run in parallel; their order does not matter because checkAndSetAdapter
        // waits for both flags.
        apiWhomToFollow();
        apiGetFeeds();
    }


    private void apiGetFeeds() {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) return;
        // Without a network no feed request is sent and the retry layout shows the no-internet
        // message.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            showErrorLayout(getResources().getString(R.string.oops_no_internet), true);
            return;
        }
        ApiService apiService = ApiClient.getClient(mActivity).create(ApiService.class);

        Call call = apiService.getFeedsLiteForDashBoard();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Callbacks can arrive after the fragment has left its activity; returning early
                // avoids touching views and resources then.
                if (getActivity() == null) {
                    return;
                }
                try {

                    if (response.body() != null) {
                        Gson gson = new Gson();
                        // The body string is read once here; a read or JSON failure lands in the
                        // catch below.
                        FeedsResponse feedsResponse = gson.fromJson(response.body().string(), FeedsResponse.class);
                        // An empty feed shows the no-feeds message and leaves wallFeedApiDone
                        // false, so the list is not built.
                        if (feedsResponse.getData().size() == 0) {
                            showErrorLayout(getResources().getString(R.string.no_feeds_yet), true);

                            return;
                        }
                        feedLiteModels.addAll(feedsResponse.getData());
                        // The flag is set after the entries are added, so checkAndSetAdapter sees
                        // them.
                        wallFeedApiDone = true;
                        checkAndSetAdapter();
                    } else if (response.errorBody() != null) {
                        showErrorLayout(getResources().getString(R.string.something_went_wrong), true);

                    } else {
                        showErrorLayout(getResources().getString(R.string.something_went_wrong), true);

                    }

                } catch (Exception e) {
                    // Parse or read errors are logged, the progress bar is hidden and the error
                    // layout appears.
                    e.printStackTrace();
                    rlProgressBar.setVisibility(View.GONE);
                    showErrorLayout(getResources().getString(R.string.something_went_wrong), true);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                rlProgressBar.setVisibility(View.GONE);
                showErrorLayout(getResources().getString(R.string.something_went_wrong), true);

            }
        });
    }

    // The list is shown only once both the feeds and the follow suggestions have arrived.
    final void checkAndSetAdapter() {
        if (getActivity() == null) {
            return;
        }
        // Example: if the feed arrives first, wallFeedApiDone is true but userFollowerApidone is
        // still false, so this returns; the follow callback's later call then passes and builds
        // the list.
        if (!userFollowerApidone || !wallFeedApiDone) {
            return;
        }
        rlProgressBar.setVisibility(View.GONE);
        setAdapter();
    }

    private void setAdapter() {
        if (feedsInDashBoardAdapter != null)
            feedsInDashBoardAdapter.notifyDataSetChanged();

        // A new adapter over feedLiteModels is created and attached on every call.
        feedsInDashBoardAdapter = new FeedsInDashBoardAdapter(getActivity(), feedLiteModels, false, null);

        recyclerView.setAdapter(feedsInDashBoardAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                getResources().getDrawable(R.drawable.divider_light_gray)));
    }

    private void apiWhomToFollow() {

        // Reset here as well, so a direct call counts as pending until its callback runs.
        userFollowerApidone = false;
        final FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        // Without a network no follow request is sent and userFollowerApidone stays false.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            return;
        }

        ApiService apiService = ApiClient.getClient(mActivity).create(ApiService.class);

        // Suggestions are requested for the xmpp auth id stored in LocalDB.
        Call call = apiService.getWhomToFollowForUser(LocalDB.getInstance().getXmppAuthId(mActivity));
        call.enqueue(new Callback<List<UserLiteModel>>() {
            @Override
            public void onResponse(Call<List<UserLiteModel>> call, Response<List<UserLiteModel>> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response == null) {

                } else if (response.body() != null) {
                    FeedLiteModel feedLiteModel = new FeedLiteModel();
                    feedLiteModel.setUserLiteModelList(response.body());
                    // Inserted at position 0 so the suggestions row comes first even if feed
                    // entries arrived earlier: ten feed entries plus this one give eleven, with
                    // suggestions on top.
                    feedLiteModels.add(0, feedLiteModel);
                    userFollowerApidone = true;
                    checkAndSetAdapter();
                    return;
                } else if (response.errorBody() != null) {
                    userFollowerApidone = true;
                    checkAndSetAdapter();
                    return;
                }
                userFollowerApidone = true;
                checkAndSetAdapter();

            }

            @Override
            public void onFailure(Call<List<UserLiteModel>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // A network failure likewise counts as done, so the list is not held back by the
                // suggestions.
                userFollowerApidone = true;
                checkAndSetAdapter();

            }
        });

    }


    /**
     * retryPresent only decides whether the retry button shows; the layout is always made visible
     * with the message, and the progress bar is left as it is.
     */
    final void showErrorLayout(String msg, boolean retryPresent) {
        if (retryPresent)
            btnRetry.setVisibility(View.VISIBLE);
        else
            btnRetry.setVisibility(View.GONE);

        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(msg);
    }


    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_retry) {
            // Like resetAllNFetchData this clears the done flags, shows the progress bar and hides
            // the retry layout before refetching.
            wallFeedApiDone = false;
            userFollowerApidone = false;
            rlProgressBar.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
            feedLiteModels.clear();
            apiWhomToFollow();
            apiGetFeeds();
        }
    }

    @Override
    public void onRefresh() {
        resetAllNFetchData();
    }


    protected void setupCustomSwipeRefreshLayout(View view) {
        // Stored in slidingPanActivity's field, where the scroll listener reads it.
        slidingPanActivity.mCustomSwipeRefreshLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.swipelayout);
        slidingPanActivity.mCustomSwipeRefreshLayout.setCustomHeadview(new DefaultCustomHeadView(getActivity()));
        slidingPanActivity.mCustomSwipeRefreshLayout.setOnRefreshListener(new CustomSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAllNFetchData();
                // Only the pull gesture logs this event; onRefresh and the retry button do not.
                PayBoardIndicApplication.logEvents("recent_app_discovered");
            }
        });
    }




}
