/*
 * Shows a paged list of group connections in a RecyclerView under a toolbar. onCreate sets the
 * layout, binds views with ButterKnife and calls init, which sets up the toolbar, adapter and
 * layout manager and then triggers the first load. reload resets the paging state and list, then
 * calls loadConnections. loadConnections either shows a no-internet error or queues a Retrofit
 * request for pageIndex, handled by ApiResponseCallback. Paging and loading state is kept in
 * public fields, next to the list the adapter displays.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.money91.R;
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO;
import com.elrevik.common.rest.PayBoardApi;

import chat.ui.adapters.GroupUserAdapter;

import network.RetrofitProvider;

import resources.ResourceUtils;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

/**
 * Activity used in chat for showing user group
 * connections  list
 */
public class GroupConnectionListActivity extends BaseActivity {
    /** Read (and never used) by ClickDispatcher, as ImageZoomViewActivity's. */
    public static int initMarker = 0;

    public static final int INITIAL_PAGE = 0;
    @BindView(R.id.connection_list)
    RecyclerView mConnectionList;
    /**
     * The binding class assigns rlRetry from rl_retry and tvTitle from tv_title, not from the id
     * in this annotation.
     */
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar, rlRetry;
    @BindView(R.id.btn_retry)
    Button btn_retry;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout, tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public GroupUserAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is built on this same list instance, so reload clears it in place; replacing the
     * field would detach it from the adapter.
     */
    public final ArrayList connections = new ArrayList<>();
    /**
     * Sent as the page index of each request; reload resets it to INITIAL_PAGE.
     */
    public int pageIndex = INITIAL_PAGE;
    public boolean hasMoreData = true;
    public boolean isLoading = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.group_connected_user_list);
        // Must run before init, which uses the bound toolbar, title, list and retry button.
        ButterKnife.bind(this);
        init();
    }

    public final void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));
        tvTitle.setText(ResourceUtils.getString(R.string.group_connection, this));
        adapter = new GroupUserAdapter(this, this.connections);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mConnectionList.setLayoutManager(layoutManager);
        mConnectionList.setAdapter(adapter);
        // Runs after the adapter is set, because reload calls notifyDataSetChanged on it.
        reload();
        mConnectionList.addOnScrollListener(new ActivityScrollListener(this));
        btn_retry.setOnClickListener(new ClickDispatcher(this, 4));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow goes back, and the item is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void loadConnections() {
        boolean isConnected = AppUtils.isNetworkAvailable(this);
        // Offline: hides the spinner and shows the error with its retry button, without sending a
        // request or changing isLoading.
        if (!isConnected) {
            rlProgressBar.setVisibility(View.GONE);
            showError(StringResolver.resolve(R.string.oops_no_internet, this), true);
            return;
        }
        // Set before the request is queued.
        isLoading = true;
        ShoppingGroupChatDTO shoppingGroupChatRequest = new ShoppingGroupChatDTO();
        shoppingGroupChatRequest.setPageIndex(pageIndex);

        PayBoardApi payBoardApi = RetrofitProvider.getRetrofit(PayBoardIndicApplication.getInstance())
                .create(PayBoardApi.class);
        payBoardApi.getShoppingGroups(shoppingGroupChatRequest)
                .enqueue(new ApiResponseCallback(this, 3));
    }

    public final void reload() {
        rlProgressBar.setVisibility(View.VISIBLE);
        pageIndex = INITIAL_PAGE;
        // The rows are cleared and the adapter notified, so stale items are not shown while page 0
        // loads.
        connections.clear();
        adapter.notifyDataSetChanged();
        hasMoreData = true;
        isLoading = false;
        rlRetry.setVisibility(View.GONE);
        loadConnections();
    }

    /**
     * rlRetry is always shown; isShow decides only whether the retry button is visible.
     */
    public final void showError(String str, boolean isShow) {
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(str);
        if (isShow) {
            btn_retry.setVisibility(View.VISIBLE);
        } else {
            btn_retry.setVisibility(View.GONE);
        }
    }
}
