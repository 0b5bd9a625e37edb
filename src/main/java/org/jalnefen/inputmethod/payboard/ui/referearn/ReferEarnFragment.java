/*
 * Shows the referral earnings screen: summary counts and earnings, the user's referral code with
 * copy and share actions, and a paged list of referrals. refresh() resets the paging state and
 * requests the introducer counts. ReferEarnCallback fills the summary labels from that reply and
 * then calls fetchPage, which requests a hierarchy page at the current offset. The offset,
 * pageSize, hasMore and loading fields and the items list are shared paging state that the
 * callbacks and the scroll listener reach through this fragment. Failures and a missing network
 * show the retry layout, and its button restarts from refresh().
 */
package org.jalnefen.inputmethod.payboard.ui.referearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.models.IntroducerCountResponse;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import resources.ResourceUtils;

import app.network.ReferEarnScrollListener;
import app.network.ReferTreeAdapter;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class ReferEarnFragment extends BaseLayoutFragment {

    /**
     * Parsed counts reply, set by ReferEarnCallback. It stays null until that request succeeds, so
     * the header branch of onViewClicked requires a loaded reply.
     */
    public IntroducerCountResponse introducerCount;

    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_referral_code)
    TextView tvReferralCode;
    @BindView(R.id.rl_unique_code)
    RelativeLayout rlUniqueCode;
    @BindView(R.id.ll_tap_to_copy)
    LinearLayout llTapToCopy;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_refer_earn;
    }

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    public LinearLayoutManager layoutManager;
    public ReferTreeAdapter referralAdapter;

    /**
     * The adapter is built over this same list, so refresh() clears it in place instead of
     * replacing it, and final keeps that single instance.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Paging state: the next hierarchy request sends offset and pageSize, for example offset 0 and
     * size 10 right after refresh(). loading is true while a request is pending, and
     * ReferEarnCallback clears it on both success and failure.
     */
    public int offset = 0;
    public final int pageSize = 10;
    public boolean hasMore = true;
    public boolean loading = false;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_bcoins)
    TextView tvBcoins;
    @BindView(R.id.graphView)
    RecyclerView graphView;
    public FrameLayout hierarchyLayout;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        // hierarchyLayout is found with findViewById rather than bound, so it is looked up again
        // each time the view is created.
        hierarchyLayout = view.findViewById(R.id.refer_hierarchy);

        RelativeLayout rl404 = hierarchyLayout.findViewById(R.id.rl_error);
        TextView tv404Error = hierarchyLayout.findViewById(R.id.tv_error_message);

        // Without an attached activity, neither the referral code nor the first request is set up,
        // but the list wiring below still runs.
        if (activity != null) {
            tvReferralCode.setText(UserPrefs.getInstance().getReferralCode(activity));
            // refresh() runs before the adapter below is created, so on a first view its null
            // check skips notifyDataSetChanged.
            refresh();
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        referralAdapter = new ReferTreeAdapter(getActivity(), items);
        recyclerView.setAdapter(referralAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        // The scroll listener is handed the fragment itself, which gives it the public paging
        // fields above.
        recyclerView.addOnScrollListener(new ReferEarnScrollListener(this));

        graphView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Resets paging to the first page and empties the list before asking for counts. The progress
     * bar is shown even when the activity is detached, and only a started request or showError
     * changes the screen after that.
     */
    public final void refresh() {
        hasMore = true;
        loading = false;
        offset = 0;
        items.clear();
        if (referralAdapter != null) {
            referralAdapter.notifyDataSetChanged();
        }

        rlRetry.setVisibility(View.GONE);
        rlProgressBar.setVisibility(View.VISIBLE);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity)) {
                // loading is raised before enqueue, so it is already true while the reply is
                // pending.
                loading = true;
                rlProgressBar.setVisibility(View.VISIBLE);
                RetrofitProvider.getClient(activity).create(PayBoardApi.class).getIntroducerCount()
                        .enqueue(new ReferEarnCallback(this));
            } else {
                showError(getResources().getString(R.string.oops_no_internet), true);
            }
        }
    }

    /**
     * Static and taking the fragment, so ReferEarnCallback can call it once the counts arrive. It
     * uses a client built with a timeout argument of 120 and requests fragment.pageSize items from
     * fragment.offset. ReferCallback is constructed with the fragment and 0, whereas
     * ReferTreeFragment passes 1.
     */
    public static void fetchPage(ReferEarnFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity)) {
                fragment.rlProgressBar.setVisibility(View.VISIBLE);
                fragment.loading = true;
                RetrofitProvider.getClientWithTimeout(activity, 120L).create(PayBoardApi.class)
                        .getIntroducerHierarchy(fragment.offset, fragment.pageSize).enqueue(new ReferCallback(fragment, 0));
            } else {
                fragment.showError(fragment.getResources().getString(R.string.oops_no_internet), true);
            }
        }
    }

    /**
     * Shows the retry layout with the given message. It does not hide the progress bar, so a
     * caller that must stop the spinner hides it first, as ReferEarnCallback does.
     */
    public final void showError(String error, boolean isPaginationFailed) {
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(error);
    }

    /**
     * Both the code container and the tap-to-copy row copy the referral code, read fresh from
     * UserPrefs. Retry restarts from refresh(), which resets offset to 0 and clears the list.
     */
    @OnClick({R.id.btn_retry, R.id.ll_tap_to_copy, R.id.rl_unique_code, R.id.iv_share})
    public void onViewClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            switch (view.getId()) {
                case R.id.btn_retry:
                    refresh();
                    break;
                case R.id.ll_tap_to_copy:
                case R.id.rl_unique_code:
                    AppUtils.copyToClipboard(activity, UserPrefs.getInstance().getReferralCode(activity));
                    break;
                case R.id.iv_share:
                    AppUtils.shareApp(activity);
                    break;
                case R.id.ll_header:
                    // Opens the tree screen only when the total count is above zero, passing both
                    // earnings totals as extras. With zero referrals a short toast is shown
                    // instead.
                    if (introducerCount.getData().getTotalCount() > 0) {
                        Intent intent = new Intent(activity, GenericActivityForFragment.class);
                        intent.putExtra("FRAGMENT_TO_OPEN", "ReferTreeFragment");
                        intent.putExtra("TOTAL_AMOUNT", introducerCount.getData().getTotalAmountEarning());
                        intent.putExtra("TOTAL_BCOINS", introducerCount.getData().getTotalBcoinEarning());
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, ResourceUtils.getString(R.string.no_referrals, getActivity()), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
