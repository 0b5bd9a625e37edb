/*
 * Shows the full referral hierarchy as a paged list, headed by the amount and bcoin totals passed
 * in as arguments. onViewCreated resets the paging state and starts the first hierarchy request
 * through fetchPage. It then wires the list with an adapter over the shared items list and a
 * scroll listener given this fragment. fetchPage requests a page at offset and hands the reply to
 * a ReferCallback built with 1. Errors and a missing network show the retry layout, and its button
 * requests the same page again.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import app.network.ReferTreeScrollListener;
import app.network.ReferTreeAdapter;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class ReferTreeFragment extends BaseLayoutFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_refer_tree;
    }

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_bcoins)
    TextView tvBcoins;
    public ReferTreeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter shares this list by reference, so clearing it in place keeps the adapter
     * current. offset starts at 0 and pageSize is fixed at 10, so the first request asks for 10
     * entries from 0.
     */
    public final ArrayList items = new ArrayList<>();
    public int offset = 0;
    public final int pageSize = 10;
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();

        if (activity != null) {

            // The totals use the keys TOTAL_AMOUNT and TOTAL_BCOINS, the same keys
            // ReferEarnFragment puts on its intent. An absent key leaves that label as the layout
            // set it. This step expects an arguments bundle to be present.
            Bundle bundle = getArguments();
            if (bundle.containsKey("TOTAL_AMOUNT")) {
                double totalAmount = bundle.getDouble("TOTAL_AMOUNT");
                tvAmount.setText(String.valueOf(totalAmount));
            }
            if (bundle.containsKey("TOTAL_BCOINS")) {
                double totalBcoins = bundle.getDouble("TOTAL_BCOINS");
                tvBcoins.setText(String.valueOf(totalBcoins));
            }

            hasMore = true;
            loading = false;
            offset = 0;
            items.clear();
            // On a first view the adapter is still null here. On a recreated view it is the
            // previous adapter, which is told that the list was emptied.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            rlRetry.setVisibility(View.GONE);
            rlProgressBar.setVisibility(View.VISIBLE);

            // The request is queued before the adapter below is attached, and enqueue returns at
            // once.
            fetchPage();

            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ReferTreeAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
            recyclerView.addOnScrollListener(new ReferTreeScrollListener(this));

        }
    }

    /**
     * An instance method, unlike ReferEarnFragment.fetchPage. It raises loading before enqueuing,
     * and without a network it shows the no-internet message instead.
     */
    public final void fetchPage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity)) {
                loading = true;
                rlProgressBar.setVisibility(View.VISIBLE);
                RetrofitProvider.getClientWithTimeout(activity, 120L).create(PayBoardApi.class)
                        .getIntroducerHierarchy(offset, pageSize).enqueue(new ReferCallback(this, 1));
            } else {
                showError(getResources().getString(R.string.oops_no_internet), true);
            }
        }
    }

    public final void showError(String error, boolean isPaginationFailed) {
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(error);
    }

    /**
     * Retry hides the error and fetches again without resetting offset or items, so it re-requests
     * the page at the current offset instead of starting over.
     */
    @OnClick({R.id.btn_retry})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            rlRetry.setVisibility(View.GONE);
            rlProgressBar.setVisibility(View.VISIBLE);
            fetchPage();
        }

    }


}
