package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Post loaded by id for DetailFragmentActivity (fetchPost); every failure path shows the same generic error.
 */
public final class PostDetailCallback implements Callback {
    public final DetailFragmentActivity activity;

    public PostDetailCallback(DetailFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // The check skips UI calls once the activity is destroyed.
        if (this.activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        if (this.activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.activity.progressBar.setVisibility(View.GONE);
            if (apiResponse.body() != null) {
                try {
                    // The parsed model is not passed to the activity; only a parse failure shows
                    // an error.
                    VideoDetailResponseModel model = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), VideoDetailResponseModel.class);
                    this.activity.getClass();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
                }
            } else if (apiResponse.errorBody() != null) {
                AppUtils.handleErrorResponse(this.activity, apiResponse);
                this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
            } else {
                this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
            }
        }
    }
}
