/*
 * Handles the result of a Retrofit request for a single feed item on behalf of a
 * DetailFragmentActivity. Any failure shows a generic error. On a response it hides the activity's
 * progress bar and stops if the activity is already destroyed. Otherwise it reads the body's
 * "data" object into a FeedLiteModel with Gson and passes it, as a one-item list, to
 * showFeedFragment. A missing "data" object, a null model or any parse error finishes the activity
 * unless it is destroyed, and a null body shows the error instead.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.background.StringResolver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedLiteCallback implements Callback {
    public final DetailFragmentActivity activity;

    public FeedLiteCallback(DetailFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // Covers transport-level failures such as no connection or a timeout, which never reach
        // onResponse.
        this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        DetailFragmentActivity detailFragmentActivity = activity;
        detailFragmentActivity.progressBar.setVisibility(View.GONE);
        // No UI work after destroy; an empty body shows an error message.
        if (detailFragmentActivity.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        detailFragmentActivity.progressBar.setVisibility(View.GONE);
        if (apiResponse.body() != null) {
            try {
                // ResponseBody.string() consumes the stream and can throw IOException, and
                // malformed text throws JSONException; both land in the catch below. optJSONObject
                // returns null when "data" is absent or is not an object.
                JSONObject jSONObject = new JSONObject(((ResponseBody) apiResponse.body()).string()).optJSONObject("data");
                if (jSONObject != null) {
                    FeedLiteModel feedFragment = new Gson().fromJson(jSONObject.toString(), FeedLiteModel.class);
                    if (feedFragment != null) {
                        ArrayList<FeedLiteModel> list = new ArrayList<>();
                        list.add(feedFragment);
                        // The single model is both the list content and the source of the API URL,
                        // and the activity's own feedCardViewType and fromLockScreen flag are
                        // passed through unchanged.
                        detailFragmentActivity.showFeedFragment(detailFragmentActivity.feedCardViewType, detailFragmentActivity, 0, list, null, feedFragment.getApiUrl(), 0, detailFragmentActivity.fromLockScreen, true);
                        return;
                    }
                    // Each exit path re-checks the lifecycle because finish() should only run on a
                    // live activity.
                    if (detailFragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        detailFragmentActivity.finish();
                    }
                    return;
                }
                if (detailFragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    detailFragmentActivity.finish();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (detailFragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    detailFragmentActivity.finish();
                }
            }
        } else {
            // Retrofit leaves body() null for non-2xx responses, so server errors end up here.
            detailFragmentActivity.showError(StringResolver.getString(R.string.something_went_wrong, detailFragmentActivity), true);
        }
    }
}
