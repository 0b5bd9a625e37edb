/*
 * Receives the network-state response for a NetworkEarningFragment and turns it into stats and
 * level rows, or an error message. Both callbacks skip all work when the fragment has no activity.
 * Otherwise they first hide the loading overlay held in binding.extraContent. A parsed body with
 * non-null data goes to bindNetworkStats, and then to bindLevels with maxClickableLevel, but only
 * if levelDTOS is non-empty. Network failures, missing bodies and parse errors all end in
 * showError with the generic something-went-wrong text and true.
 */
package app.network;

import okhttp3.ResponseBody;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ProgressBarBinding;
import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.models.app_home.LevelDTO;
import com.elrevik.common.models.referearn.NetworkStateResponseModel;

import java.util.List;


import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NetworkStateCallback implements Callback<ResponseBody> {

    /**
     * Owning screen whose binding, resources and bind methods are used when a callback runs.
     */
    public final NetworkEarningFragment fragment;

    public NetworkStateCallback(NetworkEarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        NetworkEarningFragment networkEarningFragment = this.fragment;
        if (networkEarningFragment.getActivity() != null) {
            HomeScreenBinding homeScreenBinding = networkEarningFragment.binding;
            // The overlay is set to GONE so it frees its space before the generic error is shown.
            if (homeScreenBinding != null) {
                ((RelativeLayout) ((ProgressBarBinding) homeScreenBinding.extraContent).container).setVisibility(View.GONE);
                networkEarningFragment.showError(networkEarningFragment.getResources().getString(R.string.something_went_wrong), true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        NetworkEarningFragment networkEarningFragment = this.fragment;
        if (networkEarningFragment.getActivity() != null) {
            HomeScreenBinding homeScreenBinding = networkEarningFragment.binding;
            if (homeScreenBinding != null) {
                RelativeLayout relativeLayout = (RelativeLayout) ((ProgressBarBinding) homeScreenBinding.extraContent).container;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.loading.rlProgressBar");
                // The overlay is hidden before the body is inspected, so it goes away on every
                // outcome, parse failures included.
                ViewUtils.hide(relativeLayout);
                Object body = response.body();
                // Retrofit gives a null body for non-2xx responses, and those go to the error
                // branches below.
                if (body != null) {
                    try {
                        // Reads the whole body as one string and maps it with Gson; a read or JSON
                        // error goes to the catch.
                        NetworkStateResponseModel networkStateResponseModel = new com.google.gson.Gson().fromJson(((ResponseBody) body).string(), NetworkStateResponseModel.class);
                        // A null model or null data returns without an error message, leaving only
                        // the overlay hidden.
                        if ((networkStateResponseModel != null ? networkStateResponseModel.data : null) != null) {
                            Intrinsics.checkNotNullExpressionValue(networkStateResponseModel, "responseModel");
                            NetworkEarningFragment.bindNetworkStats(networkEarningFragment, networkStateResponseModel);
                            // Stats are bound even when there are no levels; a null or empty list
                            // only skips bindLevels.
                            if (networkStateResponseModel.data.levelDTOS != null && networkStateResponseModel.data.levelDTOS.size() > 0) {
                                List<LevelDTO> list = networkStateResponseModel.data.levelDTOS;
                                Intrinsics.checkNotNullExpressionValue(list, "responseModel.data.levelDTOS");
                                NetworkEarningFragment.bindLevels(networkEarningFragment, list, networkStateResponseModel.data.maxClickableLevel);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        networkEarningFragment.showError(networkEarningFragment.getResources().getString(R.string.something_went_wrong), true);
                        return;
                    }
                } else if (response.errorBody() != null) {
                    // Whether or not an error body exists, the user sees the same generic message.
                    networkEarningFragment.showError(networkEarningFragment.getResources().getString(R.string.something_went_wrong), true);
                } else {
                    networkEarningFragment.showError(networkEarningFragment.getResources().getString(R.string.something_went_wrong), true);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
