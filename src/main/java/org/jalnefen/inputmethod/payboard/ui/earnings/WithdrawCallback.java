/*
 * Handles two Retrofit responses for WithdrawFragment, selected by the kind fixed at construction.
 * Kind 0 parses withdrawal settings with Gson, shows rb_bank when an active setting of type 2
 * exists, then calls loadTermsAndConditions. Any other kind parses a terms list into
 * fragment.termsList and shows the maximum withdrawable amount. Both paths act only while the
 * fragment has an activity, and they hide rlProgressBar before anything else. Read and parse
 * failures are printed to the stack trace without any other visible change.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.models.WalletSettingModel;
import com.elrevik.common.models.WithdrawSettingsResponseModel;
import com.elrevik.common.models.WithdrawTnCModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import resources.ResourceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawCallback implements Callback {
    public final WithdrawFragment fragment;
    public final int kind;

    public WithdrawCallback(WithdrawFragment withdrawFragment, int i) {
        this.kind = i;
        this.fragment = withdrawFragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kind 0: withdrawal settings response.
        if (this.kind == 0) {
            if (this.fragment.getActivity() != null) {
                this.fragment.rlProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    Object body = response.body();
                    if (body != null) {
                        try {
                            String json = ((ResponseBody) body).string();
                            WithdrawSettingsResponseModel withdrawSettingsResponseModel = new com.google.gson.Gson().fromJson(json, WithdrawSettingsResponseModel.class);
                            // Stops at the first setting that has type 2 and is active. If none
                            // matches, rb_bank keeps whatever visibility it already had.
                            for (WalletSettingModel walletSettingModel : withdrawSettingsResponseModel.getData()) {
                                if (walletSettingModel.getWithDrawalType() == 2 && walletSettingModel.isActive()) {
                                    this.fragment.rb_bank.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                            // Runs only after a successful read and parse. Any exception in that
                            // block prints the stack trace and returns without calling it.
                            this.fragment.loadTermsAndConditions();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                // Reached when the body is null. Only an error body produces the
                // something_went_wrong error and AppUtils error handling; otherwise nothing is
                // shown.
                if (response.errorBody() != null) {
                    this.fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, this.fragment.getActivity()), true);
                    AppUtils.handleErrorResponse(this.fragment.getActivity(), response);
                }
            }
        } else if (this.fragment.getActivity() != null) {
            Object terms;
            this.fragment.rlProgressBar.setVisibility(View.GONE);
            if (response != null) {
                Object body = response.body();
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(((ResponseBody) body).string());
                        // Requires a non-null httpStatus and a non-null data entry. If either is
                        // missing, control falls to the return below with termsList unchanged.
                        if (jsonObject.has("httpStatus") && !jsonObject.isNull("httpStatus")) {
                            if (jsonObject.has("data")) {
                                if (!jsonObject.isNull("data")) {
                                    // The data array is deserialized into WithdrawTnCModel objects
                                    // and copied into a new ArrayList stored on the fragment,
                                    // replacing the previous list.
                                    terms = new com.google.gson.GsonBuilder().create().fromJson(jsonObject.getJSONArray("data").toString(), WithdrawTnCModel[].class);
                                    ArrayList arrayList = new ArrayList(Arrays.asList((WithdrawTnCModel[]) terms));
                                    this.fragment.termsList = arrayList;
                                    if (this.fragment.termsList.size() > 0) {
                                        for (int index = 0; index < this.fragment.termsList.size(); index++) {
                                            // Keys match case-insensitively, and the first match
                                            // ends the search.
                                            if (((WithdrawTnCModel) this.fragment.termsList.get(index)).getKey().equalsIgnoreCase("maxWithDrawnPercentage")) {
                                                // With totalEarnings of 0 or less, the label stays
                                                // hidden or unchanged.
                                                if (this.fragment.totalEarnings > 0.0d) {
                                                    // Percentage of total earnings, rounded down. For
                                                    // example, totalEarnings 1234.0 and value 25 give
                                                    // 1234 / 100 * 25 = 308.5, floored to 308.0 and
                                                    // formatted as "308.0".
                                                    this.fragment.tvMaxWithdrawAmount.setText(String.format(ResourceUtils.getString(R.string.max_withdraw_amount, this.fragment.getActivity()), new Object[]{String.valueOf(Math.floor((this.fragment.totalEarnings / 100.0d) * ((WithdrawTnCModel) this.fragment.termsList.get(index)).getValue()))}));
                                                    this.fragment.tvMaxWithdrawAmount.setVisibility(View.VISIBLE);
                                                }
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            // With an error body, the response goes to AppUtils.handleErrorResponse; with neither
            // body nor error body, a no-response notice is shown instead.
            if (response.errorBody() != null) {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    AppUtils.handleErrorResponse(activity, response);
                }
            } else {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    AppUtils.showNoResponseToast(activity);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Both kinds hide the progress bar. Kind 0 reports through the fragment's own showError,
        // and the other kind through AppUtils.
        if (this.kind == 0) {
            if (this.fragment.getActivity() != null) {
                this.fragment.rlProgressBar.setVisibility(View.GONE);
                WithdrawFragment withdrawFragment = this.fragment;
                String string = ResourceUtils.getString(R.string.something_went_wrong, withdrawFragment.getActivity());
                withdrawFragment.showError(string, true);
            }
        } else if (this.fragment.getActivity() != null) {
            this.fragment.rlProgressBar.setVisibility(View.GONE);
            AppUtils.showSomethingWentWrong(this.fragment.getActivity());
        }
    }
}
