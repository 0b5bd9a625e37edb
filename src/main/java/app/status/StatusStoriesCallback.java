/*
 * Receives one page of viewers for the current story and appends it to the activity's viewer list,
 * showing either the list or the no-views text. An empty page sets sheetOpened, which stops
 * further page requests until the sheet collapses. The spinner is hidden and loading cleared on
 * every success reply, so the next scroll or expansion can start a request.
 */
package app.status;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.gson.GsonBuilder;
import com.elrevik.common.models.status.UserStatusActivityLiteDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusStoriesCallback implements Callback {
    public final StatusStoriesActivity activity;

    public StatusStoriesCallback(StatusStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.loading = false;
        activity.viewListProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        activity.viewListProgress.setVisibility(View.GONE);
        // Views are updated only while the screen is not destroyed; the spinner is hidden and
        // loading cleared either way.
        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            ResponseBody responseBody;
            UserStatusActivityLiteDTO[] resArray;
            List<UserStatusActivityLiteDTO> statusViews;
            if (response != null && (responseBody = (ResponseBody) response.body()) != null) {
                try {
                    resArray = new GsonBuilder().create().fromJson(responseBody.string(), UserStatusActivityLiteDTO[].class);
                    statusViews = new ArrayList<UserStatusActivityLiteDTO>(Arrays.asList(resArray));
                    // A non-empty page counts as one more page in viewedCount, and the whole
                    // adapter is refreshed.
                    if (statusViews.size() != 0) {
                        activity.noViewText.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.viewedCount++;
                        activity.viewers.addAll(statusViews);
                        activity.viewerAdapter.notifyDataSetChanged();
                        activity.loading = false;
                    } else {
                        activity.sheetOpened = true;
                        // An empty page with no earlier viewers shows the no-views text; otherwise
                        // the viewers already loaded stay visible.
                        if(activity.viewers.size() == 0) {
                            activity.recyclerView.setVisibility(View.GONE);
                            activity.noViewText.setVisibility(View.VISIBLE);
                        } else {
                            activity.noViewText.setVisibility(View.GONE);
                            activity.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Read and parse errors are only logged, leaving the views as they were.
                    e.printStackTrace();
                }
            } else if (response.errorBody() != null) {
                // A reply without a body goes to the shared error handling, or to a no-response
                // toast when there is no error body either.
                AppUtils.handleErrorResponse(activity, response);
            } else {
                AppUtils.showNoResponseToast(activity);
            }
        }
        activity.loading = false;
    }
}
