/*
 * Handles the reply to the withdrawal settings request for WithdrawFragment2. On success it stores
 * the settings on the fragment, shows the current balance and derives the maximum withdrawable
 * amount. It also saves the video id in UserPrefs and sets up the options list with a new
 * WithdrawOptionsAdapter. A failure or a null body shows a generic error through the fragment's
 * showError. A parsed status other than 200 goes to AppUtils.handleErrorResponse.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import resources.ResourceUtils;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.withdraw_models.WithdrawSettingDto;
import com.elrevik.common.utils.UserPrefs;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;

final public class WithdrawSettingCallback implements Callback<ResponseBody> {


    /**
     * Passed unchanged to WithdrawOptionsAdapter; this class reads it nowhere else.
     */
    public final boolean flag;
    public final WithdrawFragment2 fragment;

    public WithdrawSettingCallback(WithdrawFragment2 fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        // Failures that arrive after the fragment detached are dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // The progress layout is hidden before the error is shown.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Replies that arrive after the fragment detached are dropped without touching views.
        if (fragment.getActivity() == null) {
            return;
        }
        // Retrofit gives a null body for non-2xx replies, so such replies show the generic error
        // here.
        if (response.body() == null) {
            String message = ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity());

            fragment.showError(message, true);


        } else {

            try {
                String jsonString = response.body().string(); //converting response body to string
                Gson gson = new Gson();
                //Parsing JSON String
                WithdrawSettingDto withdrawSettingDto = gson.fromJson(jsonString, WithdrawSettingDto.class);
                fragment.progressLayout.setVisibility(View.GONE);

                // The check uses the httpStatus field parsed from the JSON body, not the HTTP
                // status of the reply.
                if (withdrawSettingDto.getHttpStatus() == 200) {

                    fragment.options = withdrawSettingDto.getData();
                    // showIncomeLimits is a static helper that receives the fragment and the new
                    // options.
                    WithdrawFragment2.showIncomeLimits(fragment, fragment.options);
                    // minAmount holds the current balance, and maxAmount is that balance scaled by
                    // the withdrawal percent. For example, a balance of 500 at 20 percent gives
                    // 500 * 20 / 100 = 100.
                    fragment.minAmount = withdrawSettingDto.getData().getCurrentBalance();
                    fragment.tvAmount.setText(String.valueOf(fragment.minAmount));
                    fragment.maxAmount = (fragment.minAmount * withdrawSettingDto.getData().getWithDrawalPercent()) / 100;
                    // The options are copied into a fresh list before going to the adapter.
                    ArrayList limitsToAdapter = new ArrayList<>();
                    limitsToAdapter.addAll(fragment.options.getUserWithDrawalOptions());
                    UserPrefs.getInstance().setWithdrawVideoId(fragment.getActivity(), fragment.options.getVideoId());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
                    fragment.mrecyclerView.setLayoutManager(linearLayoutManager);
                    // The adapter receives the derived maxAmount, the flag, the video id and the
                    // fragment itself.
                    fragment.limitsAdapter = new WithdrawOptionsAdapter(limitsToAdapter, fragment.getActivity(), fragment.maxAmount, flag, fragment.options.getVideoId(), fragment);
                    fragment.mrecyclerView.setAdapter(fragment.limitsAdapter);

                } else {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    AppUtils.handleErrorResponse(fragment.getActivity(), response);
                }

            } catch (IOException e) {
                // A body read error or any exception during parsing or view setup is only printed;
                // views set before the failure keep their values.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
