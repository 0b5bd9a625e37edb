package org.jalnefen.inputmethod.payboard.ui.referearn;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.IntroducerCountResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the counts response for ReferEarnFragment. On success it fills the summary views and
 * then starts the first hierarchy page. Every branch is skipped if the fragment has lost its
 * activity.
 */
public final class ReferEarnCallback implements Callback {
    public final ReferEarnFragment fragment;

    @Override
    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    public final void onFailure(@NonNull Call call, @NonNull Throwable t) {
        ReferEarnFragment referEarnFragment = fragment;
                // Clears loading so a later scroll or retry can start a new request.
                if (referEarnFragment.getActivity() != null) {
                    referEarnFragment.loading = false;
                    referEarnFragment.rlProgressBar.setVisibility(View.GONE);
                    referEarnFragment.showError(referEarnFragment.getResources().getString(R.string.something_went_wrong), true);
                }

    }

    @Override
    /**
     *  Invoked for a received HTTP response.
     *
     *  <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500;
     *  its error body is then set.
     */
    public final void onResponse(@NonNull Call call, @Nullable Response response) {
        ReferEarnFragment referEarnFragment = fragment;
        if (referEarnFragment.getActivity() != null) {
            referEarnFragment.rlProgressBar.setVisibility(View.GONE);
            referEarnFragment.loading = false;
            // A null response would reach response.errorBody() in the else branch, so this relies on
            // Retrofit never passing null.
            if (response != null && response.body() != null) {
                try {
                    // Reading the body can throw IOException. A parse failure or a null data field
                    // falls into the catches, which show the error view and leave the list
                    // empty.
                    String introducerCountResponse = ((ResponseBody) response.body()).string();
                    referEarnFragment.introducerCount = new Gson().fromJson(introducerCountResponse, IntroducerCountResponse.class);
                    referEarnFragment.tvActive.setText(String.valueOf(referEarnFragment.introducerCount.getData().getActiveCount()) + " ");
                    referEarnFragment.tvTotal.setText(String.valueOf(referEarnFragment.introducerCount.getData().getTotalCount()) + " ");
                    referEarnFragment.tvAmount.setText(String.valueOf(referEarnFragment.introducerCount.getData().getTotalAmountEarning()));
                    referEarnFragment.tvBcoins.setText(String.valueOf(referEarnFragment.introducerCount.getData().getTotalBcoinEarning()));
                    // The list is fetched only after the counts succeed, so a failed counts call
                    // also leaves the list empty.
                    ReferEarnFragment.fetchPage(referEarnFragment);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    referEarnFragment.showError(referEarnFragment.getResources().getString(R.string.something_went_wrong), true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    referEarnFragment.showError(referEarnFragment.getResources().getString(R.string.something_went_wrong), true);
                }
            } else if (response.errorBody() != null) {
                referEarnFragment.showError(referEarnFragment.getResources().getString(R.string.something_went_wrong), true);
                AppUtils.handleErrorResponse(referEarnFragment.getActivity(), response);
            }
        }

    }

    public ReferEarnCallback(ReferEarnFragment referEarnFragment) {
        super();
        fragment = referEarnFragment;
    }
}
