/*
 * Shows a swipe-refreshable list of AppHomeDTO cards loaded from a server URL. The URL comes from
 * the clickUrl argument, or from a default that embeds the source argument. onViewCreated resolves
 * the URL and then either calls refresh or, when cached data exists, only builds the adapter.
 * refresh empties the list, checks connectivity, and either shows the retry panel or enqueues
 * fetchResourceUrl with FragmentResponseCallback. addLoader, removeLoader and findItemIndex edit
 * the items list passed to the adapter. One local broadcast receiver handles login success for
 * guests; the other handles the scratch card tab and is registered only between onResume and
 * onPause.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import handlers.FragmentTask;
import callbacks.ActionCallback;
import network.RetrofitProvider;
import resources.ResourceUtils;
import app.runnable.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.WrapContentLinearLayoutManager;

public class DailyLuckLocal91Frag extends BaseLayoutFragment {
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backing list handed to DailyLuckFragAdapter in setupAdapter; it is final, so the adapter and
     * the static helpers keep working on the same instance. Every change to it must be followed by
     * a matching adapter notify call.
     */
    public final ArrayList<AppHomeDTO> items = new ArrayList<>();
    public List<AppHomeDTO> cachedItems = null;
    public boolean loading;
    public DailyLuckFragAdapter adapter;
    public int page = 0;
    /**
     * Starts true, is cleared by refresh, and is set again when refresh finds no network.
     */
    public boolean errorShown = true;
    public int position = 0;
    /**
     * Lets the b_2.z check in onViewCreated clear items at most once per fragment instance.
     */
    public boolean firstLoad = true;

    /**
     * Endpoint passed to fetchResourceUrl; it is assigned in onViewCreated before the first
     * refresh there.
     */
    public String url = null;
    public String source=null;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_daily_luck_local91;
    }

    /**
     * Only btn_retry is handled: the retry panel is hidden, and refresh shows it again itself if
     * the network is still unavailable.
     */
    @OnClick
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_retry) {
            rlRetry.setVisibility(View.GONE);
            refresh();
        }
    }

    /**
     * refreshReceiver listens for ON_LOGIN_SUCCESS only when the user is a guest login; any
     * exception from the check or the registration is printed and onCreate carries on.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (UserPrefs.getInstance().isGuestLogin(PayBoardIndicApplication.getInstance())) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("ON_LOGIN_SUCCESS"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Registered in onResume and unregistered in onPause; unregistering it again here is
            // harmless.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scratchCardReceiver);
            // AppUtils3.scratchCard is static, so it is reset here as well as in refresh.
            AppUtils3.scratchCard=null;
            // refreshReceiver is unregistered whether or not onCreate registered it; the
            // surrounding try catches any failure so that super.onDestroy still runs.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scratchCardReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        try{
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(scratchCardReceiver,
                    new IntentFilter("LOCAL_BROADCAST_SCRATCH_CARD_TAB_OPEN"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
        try {

            // Continues only when the host is a DashBoardActivity with a non-empty pendingTag and
            // setupAdapter has already created the adapter.
            if (!(getActivity() instanceof DashBoardActivity)
                    || TextUtils.isEmpty(((DashBoardActivity) getActivity()).pendingTag))
                return;
            if (adapter == null)
                return;
            if (items == null)
                return;
            if(items.size()>0)
            {
                for(int i = 0; i <items.size(); i++)
                {
                    // Compares the pending tag with each item's apiUrl, ignoring case. The first
                    // match has its future reward data cleared and only that row is rebound. The
                    // tag is consumed so that later resumes skip this step.
                    if (items.get(i).getApiUrl() != null &&
                            items.get(i).getApiUrl().equalsIgnoreCase(((DashBoardActivity) getActivity()).pendingTag)) {
                        items.get(i).setFutureRewardWrapperDTO(null);
                        ((DashBoardActivity) getActivity()).pendingTag = null;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            PayBoardIndicApplication.logFirebaseEvent("FUTURE_CARD_REFRESH_EXCEPTION");
        }
    }

    /**
     * Resets paging and error state and empties the list before fetching again. The adapter is
     * notified right after the clear so the RecyclerView holds no rows for removed items. The
     * swipe spinner is stopped and the centre progress bar is shown instead.
     */
    public final void refresh() {
        AppUtils3.scratchCard=null;
        items.clear();
        errorShown = false;
        page = 0;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        rlProgressBar.setVisibility(View.VISIBLE);
        loading = false;
        // With no network, the progress bar is hidden again and the retry panel shows the
        // no-internet text, so the list stays empty until a retry.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.GONE);
            String errorMsg = ResourceUtils.getString(R.string.oops_no_internet, getActivity());
            btnRetry.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.VISIBLE);
            tvErrorMessageRetryLayout.setText(errorMsg);
            errorShown = true;
        } else {
            if (getActivity() != null) {
                if (getActivity() == null)
                    return;
                if (page > 0)
                    recyclerView.post(new FragmentTask(this, 10));
                // The request runs asynchronously, and its result is delivered to
                // FragmentResponseCallback, which holds a reference to this fragment.
                RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).fetchResourceUrl(url).enqueue(new FragmentResponseCallback(this, 0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // source is read before url because the default URL embeds it.
        if (getArguments() != null && getArguments().containsKey("source")) {
            source = getArguments().getString("source");
        }
        if (getArguments() != null && getArguments().containsKey("clickUrl")) {
            url = getArguments().getString("clickUrl");
        } else {
            url = "https://api.example/app/rest/commons/fetchDailyLuckyCards?source="+source;
        }
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        // When b_2.z on the user prefs returns false, the first view creation empties items;
        // firstLoad stops later view recreations from doing it again.
        if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance()) && firstLoad) {
            items.clear();
            firstLoad = false;
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.home_primary_color);

        // Existing items are reused only when cachedItems is non-null and items is not empty;
        // otherwise a full refresh runs.
        if (cachedItems == null || items.size() == 0)
            refresh();
        else {
            setupAdapter();
        }
        swipeRefreshLayout.setOnRefreshListener(new ActionCallback(this, 15));
    }

    /**
     * Builds a new layout manager and adapter over items on each call. Adding the adapter as a
     * lifecycle observer lets it receive this fragment's lifecycle events.
     */
    public final void setupAdapter() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Set the adapter on the recycler view
        adapter = new DailyLuckFragAdapter(getActivity(), items, this );
        getLifecycle().addObserver(adapter);
        recyclerView.setAdapter(adapter);
        try {
            // Removes at most the first item decoration, guarded by a count check; any exception
            // is printed and ignored.
            if (recyclerView.getItemDecorationCount() > 0)
                recyclerView.removeItemDecorationAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a LOADING placeholder DTO unless b_2.m over items and -1 already yields one. The
     * insertion is posted to the RecyclerView through TaskRunnable rather than done inline.
     */
    public static void addLoader(final DailyLuckLocal91Frag f) {
        if (f.items.size() > 0 && ((AppHomeDTO) androidx.compose.foundation.b_2.m(f.items, -1)).getViewtype() == AppHomeDataViewType.LOADING)
            return;
        final AppHomeDTO loader = new AppHomeDTO();
        loader.setViewtype(AppHomeDataViewType.LOADING);
        f.recyclerView.post(new TaskRunnable(21, f, loader));
    }
    /**
     * Removes the final element only when b_2.m over items and -1 yields a LOADING entry. After
     * the removal, items.size() equals the removed index. Example: five items with the loader at
     * index 4 leave size 4, and position 4 is notified.
     */
    public static void removeLoader(DailyLuckLocal91Frag f) {
        if (((AppHomeDTO) androidx.compose.foundation.b_2.m(f.items, -1)).getViewtype() == AppHomeDataViewType.LOADING) {
            f.items.remove(f.items.size() - 1);
            f.adapter.notifyItemRemoved(f.items.size());
        }
    }

    /**
     * Scans from the end and returns the index of the last item whose apiUrl matches HomeDTO's,
     * ignoring case, or -1 if none does. Items with a null apiUrl never match. For URLs [a, b, A]
     * and a query of a, it returns 2. With update set, a_2 built with this, the index and 4 is
     * posted to the RecyclerView before returning.
     */
    public final int findItemIndex(AppHomeDTO HomeDTO, boolean update) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getApiUrl() != null &&
                    items.get(i).getApiUrl().equalsIgnoreCase(HomeDTO.getApiUrl())) {
                if (update) {
                    recyclerView.post(
                            new androidx.core.content.res.a_2(this, i, 4));
                }
                return i;
            }
        }
        return -1;
    }

    // Instance state is not saved.
    @Override
    public final void onSaveInstanceState(Bundle outState) {}

    /**
     * Both receivers are created along with the fragment, so every register and unregister call
     * uses the same instances.
     */
    public final DashboardReceiver refreshReceiver = new DashboardReceiver(this, 0);
    public final ScreenUpdateReceiver scratchCardReceiver = new ScreenUpdateReceiver(this, 13);

}
