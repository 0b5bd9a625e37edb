/*
 * Acts both as the status listener that starts a bulk action on the pending connections screen and
 * as the Retrofit callback that handles its reply, with type selecting the role. As a listener,
 * type 0 sends accept-all and any other type sends decline-all, enqueuing a fresh instance of type
 * 1 or 2 to receive the result. With no network, it reinitialises the screen and shows the
 * no-internet error. As a callback, type 0 parses a connections list into the activity. Types 1
 * and 2 clear the lists and close the screen. Any failure hides the progress bar and shows a
 * generic error.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.chat.model.ConnectionsResponse;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;

import app.callbacks2.TaskDispatcher;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

/**
 * Each request is paired with a new instance of the matching type, so a single instance never both
 * sends and receives.
 */
public final class PendingConnectionCallback implements Callback, StatusListener {
    public final PendingConnectionListActivity activity;
    public final int type;

    public PendingConnectionCallback(PendingConnectionListActivity pendingConnectionListActivity, int i) {
        this.type = i;
        this.activity = pendingConnectionListActivity;
    }

    @Override // org.jalnefen.inputmethod.payboard.utils.StatusListener
    public void onActive() {
        int type = this.type;
        PendingConnectionListActivity activity = this.activity;
        switch (type) {
            case 0: {
                int stateMask = PendingConnectionListActivity.stateMask;
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The progress bar stays up until onResponse or onFailure hides it.
                    activity.rlProgressBar.setVisibility(View.VISIBLE);
                    RetrofitProvider.getClient(activity).create(PayBoardApi.class).acceptAllChatConnections()
                            .enqueue(new PendingConnectionCallback(activity, 1));
                } else {
                    // Reinitialises the screen before the error so the error shows over a freshly
                    // set-up state.
                    activity.init();
                    activity.showError(R.string.no_internet_message, true);
                }
                return;
            }
            default: {
                int stateMask = PendingConnectionListActivity.stateMask;
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.rlProgressBar.setVisibility(View.VISIBLE);
                    // The reply goes to a type 2 instance, which closes the screen without
                    // reloading connections.
                    RetrofitProvider.getClient(activity).create(PayBoardApi.class).declineAllChatConnections()
                            .enqueue(new PendingConnectionCallback(activity, 2));
                } else {
                    activity.init();
                    activity.showError(R.string.no_internet_message, true);
                }
                return;
            }
        }
    }

    @Override // org.jalnefen.inputmethod.payboard.utils.StatusListener
    public void onInactive() {
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        int type = this.type;
        PendingConnectionListActivity activity = this.activity;
        switch (type) {
            case 0:
                // All three request types fail the same way.
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.showError(R.string.something_went_wrong, true);
                return;
            case 1:
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.showError(R.string.something_went_wrong, true);
                return;
            default:
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.showError(R.string.something_went_wrong, true);
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        int type = this.type;
        PendingConnectionListActivity activity = this.activity;
        switch (type) {
            case 0:
                // The progress and retry views are hidden before the body is checked, so a null
                // response or body leaves the screen with neither view and no error.
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.rl_retry.setVisibility(View.GONE);
                if (response != null) {
                    Object body = response.body();
                    if (body != null) {
                        try {
                            // The body is cast to a raw ResponseBody and parsed with Gson. Reading
                            // it with string() can throw IOException, which the catch below
                            // handles.
                            ConnectionsResponse connectionsResponse = new Gson().fromJson(((ResponseBody) body).string(), ConnectionsResponse.class);
                            if (connectionsResponse == null) {
                                activity.showError(R.string.something_went_wrong, true);
                                return;
                            }
                            // A body whose own httpStatus is not 200 is ignored with no error, and
                            // the current list stays as it was.
                            if (connectionsResponse.getHttpStatus().longValue() != 200L) {
                                return;
                            }
                            ArrayList connectionList = activity.connectionList;
                            // Replaces the contents of the activity's own list in place before
                            // binding it, so the list object stays the same.
                            connectionList.clear();
                            connectionList.addAll(connectionsResponse.getData());
                            PendingConnectionListActivity.bindConnections(activity, connectionList);
                            return;
                        } catch (IOException e) {
                            // A read failure is only logged; the user sees no error and the list
                            // is unchanged.
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 1:
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.rl_retry.setVisibility(View.GONE);
                // Only a non-null body is required; its content is not inspected before the lists
                // are cleared.
                if (response != null && response.body() != null) {
                    try {
                        activity.connectionList.clear();
                        activity.visibleConnections.clear();
                        activity.adapter.notifyDataSetChanged();
                        // Only an accept-all reloads the chat connections (the shared connection
                        // registry) before the screen closes. Decline-all skips it.
                        TaskDispatcher tasks = TaskDispatcher.register(PendingConnectionCallback.class.getSimpleName(), null);
                        // When register returns null, the notification is skipped but the screen
                        // still finishes.
                        if (tasks != null) {
                            tasks.notifyConnectionState(false);
                        }
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                activity.rlProgressBar.setVisibility(View.GONE);
                activity.rl_retry.setVisibility(View.GONE);
                // Same as accept-all, but without notifying TaskDispatcher.
                if (response != null && response.body() != null) {
                    try {
                        activity.connectionList.clear();
                        activity.visibleConnections.clear();
                        activity.adapter.notifyDataSetChanged();
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
