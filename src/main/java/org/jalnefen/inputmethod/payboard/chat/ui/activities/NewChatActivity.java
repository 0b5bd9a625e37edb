/*
 * Shows a list of chat connections built from two sources that share the wrapperItems list behind
 * the adapter. refreshConnections first fills the list with skeleton rows, then starts a
 * ConnectionLoader sync and requests page 0 from the REST service. The sync callback puts the
 * locally stored connections into the header row at index 0, while the REST results are appended
 * as single rows. loadConnections(true) fetches the next page: it adds a null footer row while the
 * request is in flight and advances pageIndex after each non-empty page. The retry layout is shown
 * only when wrapperItems is empty.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import okhttp3.ResponseBody;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.ConnectionWrapperModel;
import com.elrevik.common.models.chat.model.ConnectionsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import common.support.core.api.ChatApiService;
import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;


import app.payboard.core.features.chat.callbacks.ShareCallback;
import app.payboard.core.features.chat.callbacks.ShareCallbackHelper;
import app.payboard.core.features.chat.sync.ConnectionLoader;
import app.payboard.core.features.chat.ui.adapters.NewChatAdapter;
import app.payboard.core.features.chat.ui.adapters.NewChatScrollListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;


@Deprecated
public class NewChatActivity extends BaseActivity implements NewChatAdapter.AdapterListener {
    public Toolbar toolbar;
    public TextView tvTitle;
    public RecyclerView recyclerView;
    public RelativeLayout rlProgressBar;
    public TextView tvErrorMessageRetryLayout;
    public RelativeLayout rlRetry;
    public Button btnRetry;

    /**
     * Rows behind the adapter: index 0 may be a header row holding a list of connections, and the
     * rest hold one connection each. While a further page loads, the last entry is null. The
     * adapter is built on this same instance, so it is changed in place and the adapter sees
     * changes only after a notify call.
     */
    public ArrayList<ConnectionWrapperModel> wrapperItems = new ArrayList<>();
    /**
     * Buffer for the page just received; cleared and refilled on each response whose JSON status
     * is 200, then appended.
     */
    public ArrayList<ConnectionData> loadedConnections = new ArrayList<>();
    /**
     * The list most recently placed in the header row by showConnections.
     */
    public ArrayList<ConnectionData> latestConnections;
    public NewChatAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ConnectionLoader connectionLoader;
    /**
     * True from the moment a page request is sent until its response or failure arrives.
     */
    public boolean isLoading = false;
    /**
     * Set false only when a page comes back with an empty data list; refreshConnections resets it
     * to true.
     */
    public boolean hasMoreData = true;
    /**
     * Page number for the next request; starts at 0 and advances by one after each page with at
     * least one connection.
     */
    public int pageIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_chat_activity);
        // Must run after setContentView and before any view field is used, since it fills toolbar,
        // recyclerView and the other view fields; without it they stay null.
        ButterKnife.bind(this);
        toolbar.setBackground(getResources().getDrawable(R.color.chat_theme_color));
        setSupportActionBar(toolbar);

        tvTitle.setText(ResourceUtils.getLocalizedString(this, R.string.new_chat));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the wrapperItems instance itself, so later changes to that list show
        // after each notify call.
        adapter = new NewChatAdapter(this, wrapperItems, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        recyclerView.addOnScrollListener(new NewChatScrollListener(this));

        refreshConnections();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                // Hides the retry layout before reloading; nothing in refreshConnections hides it.
                rlRetry.setVisibility(View.GONE);
                refreshConnections();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String name = NewChatActivity.class.getSimpleName();
        // Creates the shared loader instance if missing so the removal below cannot hit null. The
        // key is the same simple class name that refreshConnections passes to
        // ConnectionLoader.create.
        if (ConnectionLoader.instance == null) {
            ConnectionLoader.instance = new ConnectionLoader();
        }
        ConnectionLoader.instance.listeners.remove(name);
    }

    @Override
    public void showProgressBar(boolean isShow) {
        if (rlProgressBar != null)
            rlProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the first row exists and carries a connection list, i.e. the header row. It stays
     * true after showConnections swaps in real data, since the list is kept, so it means the
     * header is present, not that it is still a skeleton.
     */
    public final boolean hasPlaceholder() {
        return wrapperItems != null && wrapperItems.size() > 0
                && wrapperItems.get(0).getConnectionDataList() != null ? true : false;
    }

    public final void refreshConnections() {
        // Builds six skeleton rows: one header holding five empty connections and flagged as
        // placeholder, then five single rows with an empty connection each.
        wrapperItems.clear();
        List<ConnectionData> connectionDataList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            connectionDataList.add(new ConnectionData());
        }
        ConnectionWrapperModel wrapperItem = new ConnectionWrapperModel();
        wrapperItem.setConnectionDataList(connectionDataList);
        wrapperItem.setPlaceholder(true);
        wrapperItems.add(wrapperItem);
        for (int i = 0; i < 5; i++) {
            wrapperItem = new ConnectionWrapperModel();
            wrapperItem.setConnectionData(new ConnectionData());
            wrapperItems.add(wrapperItem);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Resets paging state so the request below asks for page 0 and later pages can load again.
        isLoading = false;
        hasMoreData = true;
        pageIndex = 0;
        // Registers loadCallback under this class's simple name, the key onBackPressed removes.
        // sync(true) leads to the header being filled or dropped, while loadConnections(false)
        // fetches page 0 and clears the five skeleton single rows when it answers.
        connectionLoader = ConnectionLoader.create(NewChatActivity.class.getSimpleName(),
                loadCallback);
        connectionLoader.sync(true);
        loadConnections(false);
    }

    public final void loadConnections(boolean isLoadMore) {
        // Offline, no request is sent. On a first-page call the skeleton rows are dropped; a
        // load-more call leaves the list unchanged. The error then appears only if no rows remain.
        if (AppUtils.isNetworkAvailable(this)) {
            if (isLoadMore) {
                // null entry is the load-more footer row
                wrapperItems.add(null);
                adapter.notifyItemInserted(wrapperItems.size() - 1);
            }
            isLoading = true;
            ApiClient.getClient(this).create(ChatApiService.class).getConnections(
                    pageIndex).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Removes the footer only when it is still the last row, so a row added after
                    // it is never dropped by position.
                    if (isLoadMore && wrapperItems.size() > 0
                            && wrapperItems.get(wrapperItems.size() - 1) == null) {
                        int footerPosition = wrapperItems.size() - 1;
                        wrapperItems.remove(footerPosition);
                        adapter.notifyItemRemoved(footerPosition);
                    }
                    removeLoadedConnections(isLoadMore);
                    isLoading = false;
                    if (response != null && response.body() != null) {
                        ResponseBody responseBodys = response.body();
                        try {
                            // Reads the whole body as a string and parses it with Gson; status 200
                            // is read from the JSON httpStatus field, not from the HTTP status
                            // line.
                            ConnectionsResponse connectionsResponse = new Gson().fromJson(responseBodys.string(), ConnectionsResponse.class);
                            if (connectionsResponse.getHttpStatus() == 200) {
                                loadedConnections.clear();
                                if (connectionsResponse.getData() != null && connectionsResponse.getData().size() > 0) {
                                    for (int i = 0; i < connectionsResponse.getData().size(); i++) {
                                        ConnectionData connectionData = connectionsResponse.getData().get(i);
                                        connectionData.setIsLocalContact(true);
                                        // Only the first connection of page 0 gets the title flag.
                                        // For example, a page-0 response of three items marks item
                                        // 0 true and items 1 and 2 false, and every item of page 1
                                        // false.
                                        if (i == 0) {
                                            connectionData.setTitle(pageIndex == 0);
                                        } else {
                                            connectionData.setTitle(false);
                                        }
                                        loadedConnections.add(connectionData);
                                    }
                                    pageIndex += 1;
                                } else if (connectionsResponse.getData() != null
                                        && connectionsResponse.getData().size() == 0) {
                                    hasMoreData = false;
                                }
                                // With an empty page, loadedConnections is empty here, so
                                // appendConnections returns without notifying.
                                appendConnections(loadedConnections);
                            }
                            Log.d("response :", connectionsResponse.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    } else if (response.errorBody() != null) {
                        // Both bodiless outcomes show the same generic message, visible only when
                        // no rows remain.
                        showErrorMessage(ResourceUtils.getString(NewChatActivity.this, R.string.something_went_wrong), true);
                    } else {
                        showErrorMessage(ResourceUtils.getString(NewChatActivity.this, R.string.something_went_wrong), true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Same cleanup as onResponse: drop the footer, clear isLoading, and on a
                    // first-page load remove the skeleton rows before the error check.
                    if (isLoadMore && wrapperItems.size() > 0
                            && wrapperItems.get(wrapperItems.size() - 1) == null) {
                        int footerPosition = wrapperItems.size() - 1;
                        wrapperItems.remove(footerPosition);
                        adapter.notifyItemRemoved(footerPosition);
                    }
                    isLoading = false;
                    removeLoadedConnections(isLoadMore);
                    showErrorMessage(ResourceUtils.getString(NewChatActivity.this, R.string.something_went_wrong), true);
                }
            });
        } else {
            removeLoadedConnections(isLoadMore);
            showErrorMessage(ResourceUtils.getString(NewChatActivity.this, R.string.something_went_wrong), true);
        }
    }

    /**
     * On a first-page load, drops every single-connection row and keeps the header row at index 0.
     */
    public final void removeLoadedConnections(boolean isLoadMore) {
        // Removes from the end so earlier indices stay valid during removal. The range
        // notification covers every row after the header, or every row when the header is gone.
        if (!isLoadMore) {
            // Example: right after refreshConnections there are six rows with a header, so
            // firstRowIndex is 1 and the range is 5, covering the five skeleton rows.
            int firstRowIndex = hasPlaceholder() ? 1 : 0;
            int itemRangeToBeRemoved = wrapperItems.size() - firstRowIndex;
            for (int i = wrapperItems.size() - 1; i >= 0; i--) {
                if (wrapperItems.get(i).getConnectionData() != null) {
                    wrapperItems.remove(i);
                }
            }
            adapter.notifyItemRangeRemoved(firstRowIndex, itemRangeToBeRemoved);
        }
    }

    /**
     * Receives the outcome of connectionLoader.sync and fills or drops the header row. onSuccess
     * reads every stored connection from the AppDB connections DAO inside the callback itself.
     */
    public final ShareCallback loadCallback = new ShareCallback() {
        @Override
        public void onFailure() {
            // An empty list makes showConnections remove the header, so the error below can appear
            // if no page rows exist either.
            showConnections(new ArrayList<>());
            showErrorMessage(ResourceUtils.getString(NewChatActivity.this, R.string.something_went_wrong), true);
        }

        @Override
        public void onSuccess() {
            List<ConnectionData> connectionData = AppDB.getInstance(
                    NewChatActivity.this).connectionsDataDao().getAllConnections();
            showConnections(connectionData);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onMessage(String error) {
            ShareCallbackHelper.onMessage(this, error);
        }
    };

    public final void showConnections(List<ConnectionData> connectionList) {
        // Empty input removes the header row; non-empty input replaces the header's list and
        // clears its placeholder flag. Neither branch adds a header, so once it has been removed,
        // later results are ignored.
        if (connectionList.isEmpty()) {
            if (hasPlaceholder()) {
                wrapperItems.remove(0);
                if (adapter != null) {
                    adapter.notifyItemRemoved(0);
                }
            }
        } else {
            if (hasPlaceholder()) {
                ConnectionWrapperModel wrapperModel = wrapperItems.get(0);
                // The cast requires the caller's list to be an ArrayList; any other List type
                // throws ClassCastException.
                latestConnections = (ArrayList<ConnectionData>) connectionList;
                wrapperModel.setConnectionDataList(latestConnections);
                wrapperModel.setPlaceholder(false);
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    public final void showErrorMessage(String msg, boolean isRetry) {
        // Returns early whenever any row exists, including the header or a null footer, so the
        // retry layout covers only an empty list.
        if (wrapperItems.size() > 0) return;
        if (isRetry)
            btnRetry.setVisibility(View.VISIBLE);
        else
            btnRetry.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(msg);
    }

    public final void appendConnections(ArrayList<ConnectionData> connections) {
        // Each connection becomes its own single row after the current last row. The whole adapter
        // is then refreshed rather than notified of a ranged insert.
        if (connections.size() == 0) return;
        for (int i = 0; i < connections.size(); i++) {
            ConnectionWrapperModel tempConnectionData = new ConnectionWrapperModel();
            tempConnectionData.setConnectionData(connections.get(i));
            wrapperItems.add(tempConnectionData);
        }
        adapter.notifyDataSetChanged();
    }
}
