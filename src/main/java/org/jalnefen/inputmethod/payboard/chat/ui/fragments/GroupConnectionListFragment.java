package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.money91.R;

import java.util.ArrayList;

import app.background.StringResolver;
import chat.ui.adapters.GroupUserAdapter;
import network.RetrofitProvider;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * The user's shopping groups, page by page (the fragment form of GroupConnectionListActivity):
 * InfiniteScrollListener asks for the next page near the end of the list, ApiResponseCallback
 * (mode 0) adds each page, and the retry button reloads from the first page.
 */
public class GroupConnectionListFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;

    public RecyclerView connectionList;
    public RelativeLayout rlProgressBar;
    public RelativeLayout rlRetry;
    public Button btnRetry;
    public TextView tvErrorMessage;
    public LinearLayoutManager layoutManager;
    public GroupUserAdapter groupAdapter;
    public final ArrayList items = new ArrayList<>();
    public int pageIndex = INITIAL_PAGE;
    public boolean hasMore = true;
    public boolean isLoading = false;

    @Override
    protected int getRootLayoutId() {
        return R.layout.group_connected_user_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        connectionList = view.findViewById(R.id.connection_list);
        rlProgressBar = view.findViewById(R.id.rl_progress_bar);
        rlRetry = view.findViewById(R.id.rl_retry);
        btnRetry = view.findViewById(R.id.btn_retry);
        tvErrorMessage = view.findViewById(R.id.tv_error_message_retry_layout);
        groupAdapter = new GroupUserAdapter(getActivity(), items);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        connectionList.setLayoutManager(layoutManager);
        connectionList.setAdapter(groupAdapter);
        reload();
        connectionList.addOnScrollListener(new InfiniteScrollListener(this));
        btnRetry.setOnClickListener(new FragmentClickListener(this, 2));
    }

    /** Starts again from the first page. */
    public void reload() {
        rlProgressBar.setVisibility(View.VISIBLE);
        pageIndex = INITIAL_PAGE;
        items.clear();
        groupAdapter.notifyDataSetChanged();
        hasMore = true;
        isLoading = false;
        rlRetry.setVisibility(View.GONE);
        fetchGroups();
    }

    /** Asks for the page at pageIndex. */
    public void fetchGroups() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.GONE);
            showRetry(StringResolver.resolve(R.string.oops_no_internet, getActivity()), true);
            return;
        }
        isLoading = true;
        ShoppingGroupChatDTO request = new ShoppingGroupChatDTO();
        request.setPageIndex(pageIndex);
        RetrofitProvider.getRetrofit(PayBoardIndicApplication.getInstance()).create(PayBoardApi.class)
                .getShoppingGroups(request).enqueue(new ApiResponseCallback(this, 0));
    }

    /** Shows the message; the retry button only when {@code showButton}. */
    public void showRetry(String message, boolean showButton) {
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessage.setText(message);
        btnRetry.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }
}
