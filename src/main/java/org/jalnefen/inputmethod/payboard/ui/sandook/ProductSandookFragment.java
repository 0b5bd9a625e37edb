/*
 * Works like the post screen but for product items. It uses the same layout with a PostAdapter
 * over its items list. loadProducts queues the bookmarked-feed request with the product activity
 * source, handled by ResponseCallback in mode 1. refresh resets paging and clears the list before
 * each load, and the scroll and refresh listeners receive this fragment and work through its
 * public fields. Unlike the post screen, it registers no broadcast receiver.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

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

import network.RetrofitProvider;

import java.util.ArrayList;

import app.feed.PostAdapter;
import app.feed.ProductRefreshListener;
import app.feed.ProductScrollListener;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

public class ProductSandookFragment extends BaseLayoutFragment {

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
    public PostAdapter adapter;
    public boolean firstLoad = true;
    public boolean loading = false;

    public final ArrayList items = new ArrayList<>();


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lifecycle runs onViewCreated first, so refresh can use the views and adapter set
        // there.
        refresh();
    }

    @Override
    public final int getLayoutId() {
        // Reuses the post screen's layout, so both fragments bind the same six view ids.
        return R.layout.fragment_post_sandook;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2);
        recyclerView.addOnScrollListener(new ProductScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new ProductRefreshListener(this));

        btn_retry.setOnClickListener(new ClickHandler(this, 29));
    }

    /**
     * Without a network no request is sent; the overlay is hidden and the retry panel offers the
     * retry button.
     */
    public final void loadProducts() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // loading is raised before the call is queued; in this class only refresh lowers it.
            loading = true;
            PayBoardApi api = RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class);
            api.getBookmarkedFeeds(page, AppConstants.ActivitySource.MALL_91_PRODUCT.toString())
                    .enqueue(new ResponseCallback(this, 1));
        } else {
            rlProgressBar.setVisibility(View.GONE);
            showRetry(StringResolver.getString(R.string.oops_no_internet,getActivity()), true);
        }
    }


    /**
     * Clears items and notifies the adapter before loading, so page 0 starts from an empty list.
     * The swipe spinner is stopped because the overlay already shows progress.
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
        loadProducts();
    }

    /**
     * With retry false only the message is shown.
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
