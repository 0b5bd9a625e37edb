/*
 * Handles the reply to the fragment's help-video request. Both outcomes first check that the
 * fragment still has an activity and hide the progress overlay. They then either show a retryable
 * error or decode the body with Gson into the category list and pass it on to the fragment's
 * setupAdapters. The fragment's fields are written directly, so its views must already be bound
 * when the reply arrives.
 */
package org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment;

import android.view.View;

import com.money91.R;
import com.elrevik.common.models.miniapp_help.HelpVideoWrapperDTOResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DaldeNixHelpCallback implements Callback<ResponseBody> {
    public final DaldeNixHelpFragment fragment;

    public DaldeNixHelpCallback(DaldeNixHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        DaldeNixHelpFragment daldeNixHelpFragment = this.fragment;
        // A fragment without an activity drops the reply, and no view is touched.
        if (daldeNixHelpFragment.getActivity() != null) {
            daldeNixHelpFragment.rlProgressBar.setVisibility(View.GONE);
            DaldeNixHelpFragment.showError(daldeNixHelpFragment, StringResolver.getString(R.string.oops_something_went_wrong, daldeNixHelpFragment.getActivity()), true);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
        DaldeNixHelpFragment daldeNixHelpFragment = this.fragment;
        if (daldeNixHelpFragment.getActivity() != null) {
            daldeNixHelpFragment.rlProgressBar.setVisibility(View.GONE);
            // A response with no body takes one of two paths. An error body goes to the shared
            // error handler, and otherwise a no-response toast is shown; both end with a retryable
            // message.
            if (apiResponse == null || apiResponse.body() == null) {
                if (apiResponse.errorBody() != null) {
                    AppUtils.handleErrorResponse(daldeNixHelpFragment.getActivity(), apiResponse);
                    DaldeNixHelpFragment.showError(daldeNixHelpFragment, StringResolver.getString(R.string.oops_something_went_wrong, daldeNixHelpFragment.getActivity()), true);
                    return;
                }
                AppUtils.showNoResponseToast(daldeNixHelpFragment.getActivity());
                DaldeNixHelpFragment.showError(daldeNixHelpFragment, StringResolver.getString(R.string.oops_something_went_wrong, daldeNixHelpFragment.getActivity()), true);
                return;
            }
            try {
                // The body is read once as a string, which consumes the OkHttp stream, and then
                // decoded.
                HelpVideoWrapperDTOResponse helpVideoWrapperDTOResponse = new com.google.gson.Gson().fromJson(apiResponse.body().string(), HelpVideoWrapperDTOResponse.class);
                // The status read from the JSON is checked, not the HTTP code; only a value of 200
                // updates the list.
                if (helpVideoWrapperDTOResponse.getHttpStatus() == 200) {
                    daldeNixHelpFragment.helpCategories = helpVideoWrapperDTOResponse.getData();
                    // An empty category list shows a "no apps found" message with the retry button
                    // hidden, because the request itself succeeded.
                    if (daldeNixHelpFragment.helpCategories.size() != 0) {
                        DaldeNixHelpFragment.setupAdapters(daldeNixHelpFragment);
                        return;
                    }
                    DaldeNixHelpFragment.showError(daldeNixHelpFragment, StringResolver.getString(R.string.no_apps_found, daldeNixHelpFragment.getActivity()), false);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
