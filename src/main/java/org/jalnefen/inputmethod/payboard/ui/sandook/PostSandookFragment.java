/*
 * Shows a paged feed in a RecyclerView with pull-to-refresh, a progress overlay and a retry panel.
 * refresh resets the paging state and clears the list, then loadPosts queues a request for the
 * current page, handled by ResponseCallback in mode 0. The scroll, refresh and retry listeners all
 * receive this fragment and work through its public fields. While its view exists, the fragment
 * also listens on its activity for "PostDetailStats" broadcasts.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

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

import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants;

import app.feed.PostRefreshListener;
import app.feed.PostScrollListener;

import network.RetrofitProvider;

import java.util.ArrayList;

import app.feed.SandookFeedAdapter;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

public class PostSandookFragment extends BaseLayoutFragment {

    /**
     * Page index sent with each request; refresh sets it back to 0.
     */
    public int page = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.btn_retry)
    Button btn_retry;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    public LinearLayoutManager layoutManager;
    public SandookFeedAdapter adapter;
    /**
     * refresh resets both flags, and loadPosts sets loading to true just before a request is
     * queued.
     */
    public boolean firstLoad = true;
    public boolean loading = false;

    /**
     * The adapter holds this same list, so clearing it and notifying the adapter empties the
     * screen.
     */
    public final ArrayList items = new ArrayList<>();
    public int retryCount = 0;
    public final PostStatsReceiver statsReceiver = new PostStatsReceiver(this);


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment lifecycle runs onViewCreated before onActivityCreated, so the views and
        // adapter that refresh uses are already set.
        refresh();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_post_sandook;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IntentFilter filter = new IntentFilter("PostDetailStats");
        // This registers on the activity each time the view is created; onDestroyView
        // unregisters it.
        getActivity().registerReceiver(statsReceiver,filter);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SandookFeedAdapter(getActivity(), items,PostSandookFragment.this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2);
        recyclerView.addOnScrollListener(new PostScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new PostRefreshListener(this));

        btn_retry.setOnClickListener(new ClickHandler(this, 28));
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(statsReceiver);
        super.onDestroyView();
    }

    public final void loadPosts() {
        // Without a network no request is sent. The overlay is hidden, the retry panel is shown
        // with its button, and loading keeps its value.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            loading = true;
            PayBoardApi api = RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class);
            api.getBookmarkedFeeds(page, AppConstants.ActivitySource.CHANNEL_CONTENT.toString())
                    .enqueue(new ResponseCallback(this, 0));
        } else {
            rlProgressBar.setVisibility(View.GONE);
            showRetry(StringResolver.getString(R.string.oops_no_internet,getActivity()), true);
        }
    }

    /**
     * The list is cleared and the adapter notified before loading, so the screen is empty while
     * page 0 loads. The swipe spinner is stopped because the progress overlay shows progress
     * instead.
     */
    public final void refresh() {
        rlProgressBar.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        page = 0;
        items.clear();
        adapter.notifyDataSetChanged();
        firstLoad = true;
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        loadPosts();
    }

    /**
     * With retry false the button is hidden and only the message shows.
     */
    public final void showRetry(String message, boolean retry) {
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(message);
        if (retry) {
            btn_retry.setVisibility(View.VISIBLE);
        } else {
            btn_retry.setVisibility(View.GONE);
        }
    }
}
