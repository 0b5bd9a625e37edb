package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.rest.PayBoardApi;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import chat.ui.adapters.ConnectionRequestAdapter;
import network.RetrofitProvider;
import resources.ResourceUtils;

/**
 * The chat connection requests waiting for the user's answer. Each row (ConnectionRequestAdapter)
 * accepts or declines one request; "accept all" / "decline all" answer every request after a
 * confirmation (PendingConnectionCallback kinds 0 and 1 as the dialog listener, 1 and 2 as the
 * request callbacks) and close the screen. The list is loaded by PendingConnectionCallback kind 0.
 */
public class PendingConnectionListActivity extends AppCompatActivity {

    /** Kept for the decompiled readers; carries no state. */
    public static int stateMask = 0;

    public RecyclerView connectionListView;
    public RelativeLayout rlProgressBar;
    public RelativeLayout rl_retry;
    public TextView tvErrorMessage;
    public Button btnRetry;
    public View acceptAllButton;
    public View declineAllButton;

    /** Every pending request, as loaded. */
    public final ArrayList<ConnectionData> connectionList = new ArrayList<>();
    /** The rows shown (the adapter's list). */
    public final ArrayList<ConnectionData> visibleConnections = new ArrayList<>();
    public ConnectionRequestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_connection_list);
        connectionListView = findViewById(R.id.connection_list);
        rlProgressBar = findViewById(R.id.rl_progress_bar);
        rl_retry = findViewById(R.id.rl_retry);
        tvErrorMessage = findViewById(R.id.tv_error_message_retry_layout);
        btnRetry = findViewById(R.id.btn_retry);
        acceptAllButton = findViewById(R.id.btn_accept_all);
        declineAllButton = findViewById(R.id.btn_decline_all);
        View back = findViewById(R.id.iv_back);

        connectionListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConnectionRequestAdapter(this, visibleConnections, rlProgressBar);
        connectionListView.setAdapter(adapter);

        btnRetry.setOnClickListener(new PendingConnectionClickListener(this, 0));
        if (back != null) {
            back.setOnClickListener(new PendingConnectionClickListener(this, 1));
        }
        if (acceptAllButton != null) {
            acceptAllButton.setOnClickListener(this::onViewClicked);
        }
        if (declineAllButton != null) {
            declineAllButton.setOnClickListener(this::onViewClicked);
        }
        init();
    }

    /** (Re)loads the pending requests. */
    public void init() {
        fetchPendingConnections();
    }

    /** Requests the pending list; offline, the no-internet message with retry is shown. */
    public void fetchPendingConnections() {
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(R.string.no_internet_message, true);
            return;
        }
        rl_retry.setVisibility(View.GONE);
        rlProgressBar.setVisibility(View.VISIBLE);
        RetrofitProvider.getClient(this).create(PayBoardApi.class).getPendingChatConnections()
                .enqueue(new PendingConnectionCallback(this, 0));
    }

    /** Accept all / decline all, each after a confirmation. */
    public void onViewClicked(View view) {
        String yes = ResourceUtils.getString(R.string.yes, this);
        String no = ResourceUtils.getString(R.string.no, this);
        if (view.getId() == R.id.btn_accept_all) {
            DialogUtils.showConfirmDialog(this, ResourceUtils.getString(R.string.confirm, this),
                    ResourceUtils.getString(R.string.accept_all_connections_confirmation, this), yes, no,
                    new PendingConnectionCallback(this, 0), true);
        } else if (view.getId() == R.id.btn_decline_all) {
            DialogUtils.showConfirmDialog(this, ResourceUtils.getString(R.string.confirm, this),
                    ResourceUtils.getString(R.string.decline_all_connections_confirmation, this), yes, no,
                    new PendingConnectionCallback(this, 1), true);
        }
    }

    /** The error layout with the given message; the retry button only when asked. */
    public void showError(int messageRes, boolean showRetry) {
        rlProgressBar.setVisibility(View.GONE);
        tvErrorMessage.setText(ResourceUtils.getString(messageRes, this));
        btnRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        rl_retry.setVisibility(View.VISIBLE);
    }

    /** Shows the loaded requests; none left shows the "no pending connections" message. */
    public static void bindConnections(PendingConnectionListActivity activity, List<ConnectionData> connections) {
        activity.visibleConnections.clear();
        activity.visibleConnections.addAll(connections);
        activity.adapter.notifyDataSetChanged();
        boolean empty = activity.visibleConnections.isEmpty();
        if (activity.acceptAllButton != null) {
            activity.acceptAllButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (activity.declineAllButton != null) {
            activity.declineAllButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (empty) {
            activity.showError(R.string.no_pending_connections, false);
        }
    }
}
