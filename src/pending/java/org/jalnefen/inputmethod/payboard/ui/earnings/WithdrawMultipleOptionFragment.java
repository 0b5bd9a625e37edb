/*
 * Runs a withdrawal screen. When the view is created it binds the views, attaches an amount
 * watcher and requests the withdrawal options. Callback objects that are handed this fragment then
 * read and write its public fields, including the progress and retry layouts, withdrawOptions,
 * authenticateResponse and the amount field. Each save of payout details follows one path: build a
 * request model, serialize it with Gson, encrypt the JSON with keys from LocalDB, wrap it in an
 * EncModel, enqueue it through Retrofit, and show progress until the callback runs. The views must
 * be bound in onViewCreated before any request method runs, because those methods touch
 * progressLayout and retryLayout directly.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.wallet.WalletType;
import com.elrevik.common.models.withdraw_models.AuthenticateResponse;
import com.elrevik.common.models.withdraw_models.DefaultAccountRequest;
import com.elrevik.common.models.withdraw_models.RazorpayBankAccount;
import com.elrevik.common.models.withdraw_models.RazorpayVpa;
import com.elrevik.common.models.withdraw_models.WithDrawalType;
import com.elrevik.common.models.withdraw_models.WithdrawOptionsDto;

import core.security.common.impl.aes.CryptoUtils;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import resources.ResourceUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment;

import okhttp3.ResponseBody;

import app.keyboard.core.main.callback.ActionCallback;
import app.keyboard.core.main.ui.earnings.SaveCallback;
import app.keyboard.core.main.ui.earnings.FetchBalanceCallback;
import app.keyboard.core.main.ui.earnings.FetchWalletBalanceCallback;
import app.keyboard.core.main.ui.earnings.AmountTextWatcher;
import app.keyboard.core.main.ui.earnings.SaveBankAccountCallback;
import app.keyboard.core.main.ui.earnings.WithdrawRequestTracker;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.keyboard.core.main.util.NoInternetHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, so the retry button and the earn-wallet text share onClick,
 * which branches on the view id.
 */
public class WithdrawMultipleOptionFragment extends AnalyticsBaseFragment implements View.OnClickListener {


    public TextView errorMessageText, amountText;
    public RelativeLayout retryLayout, progressLayout;
    public Button retryButton;
    /**
     * Read for its video id when the how-to video is opened and when a UPI withdrawal starts. Only
     * onClick checks it for null first.
     */
    public WithdrawOptionsDto withdrawOptions;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ImageView walletTypeIcon;
    public EditTextLocalized amountEditText;
    public TextView walletBalanceText;
    public TextView earnWalletText,maxLimitText;
    public WithdrawRequestTracker withdrawRequestTracker;
    public double selectedAmount = -1;
    public double pendingAmount = 0;
    /**
     * Its isData() flag becomes the first argument of processWithdrawal once a UPI address has
     * been saved.
     */
    public AuthenticateResponse authenticateResponse;

    @Override
    public int getLayoutId() {
        // The layout comes from the indic module's R, while several view ids below come from the
        // imported R, so both classes are needed to find the views.
        return org.jalnefen.inputmethod.indic.R.layout.withdraw_wallet_screen;
    }

    // Lets the request callbacks show the retry layout on a given fragment.
    public static void showRetryMessage(WithdrawMultipleOptionFragment fragment, String message, boolean showRetryButton){
            fragment.showRetryLayout(message, showRetryButton);
    }

    /**
     * Does not touch progressLayout. Callers that showed progress must hide it themselves; the UPI
     * failure path, for example, hides it just before calling this.
     */
    public final void showRetryLayout(String message, boolean showRetry){
        if (showRetry){
            retryButton.setVisibility(View.VISIBLE);
        }
        else {
            retryButton.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        errorMessageText.setText(message);
    }

    @Override
    public void onClick(View view) {
        // The retry id resolves through the imported R and the earn-wallet id through the indic R.
        // Retry simply reruns fetchWithdrawOptions, which clears the old error first.
        int id = view.getId();
        if (id == R.id.btn_retry){
            fetchWithdrawOptions();
        }
        else if (id == org.jalnefen.inputmethod.indic.R.id.tv_earn_wallet) {
            // The event is logged on every tap, even when no video id is available to open.
            PayBoardIndicApplication.logEvent("withdraw_how_to_earn_wallet");
            if (withdrawOptions != null && withdrawOptions.getVideoId() != null)
                AppUtils.openVideo(getActivity(), withdrawOptions.getVideoId());
        }
    }
    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        walletTypeIcon = view.findViewById(org.jalnefen.inputmethod.indic.R.id.iv_wallet_type_icon);
        walletBalanceText = view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_your_wallet_balance);

        // The icon and the title text are swapped only when the host is a WithdrawActivity whose
        // walletType is C91Wallet. Otherwise the layout's default icon and text stay.
        if (getActivity() != null && getActivity() instanceof WithdrawActivity && ((WithdrawActivity) getActivity()).walletType == WalletType.C91Wallet){
            walletTypeIcon.setImageResource(org.jalnefen.inputmethod.indic.R.drawable.ic_c91_wallet);
            walletBalanceText.setText(ResourceUtils.getString(getActivity(),R.string.your_c91_wallet_balance));
        }

        errorMessageText = view.findViewById(R.id.tv_error_message_retry_layout);
        retryLayout = view.findViewById(R.id.rl_retry);
        progressLayout = view.findViewById(R.id.rl_progress_bar);
        retryButton = view.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        amountText=view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_amount);
        earnWalletText=view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_earn_wallet);
        earnWalletText.setOnClickListener(this);
        amountEditText=view.findViewById(org.jalnefen.inputmethod.indic.R.id.wdl_amt);
        maxLimitText=view.findViewById(org.jalnefen.inputmethod.indic.R.id.tv_alt_wdrl_maxlmt);

        // The watcher receives the fragment itself, so its reactions to typing can reach this
        // fragment's public state.
        amountEditText.addTextChangedListener(new AmountTextWatcher(WithdrawMultipleOptionFragment.this));

        recyclerView=view.findViewById(org.jalnefen.inputmethod.indic.R.id.wdrl_recycleview);

        fetchWithdrawOptions();

    }

    /**
     * Setting empty text also fires the AmountTextWatcher attached in onViewCreated.
     */
    public void clearAmount(){
        amountEditText.setText("");
    }

    /**
     * The retry layout is hidden before the activity check, so an earlier error is cleared on
     * every call, even when nothing is sent.
     */
    public final void fetchWithdrawOptions() {
        retryLayout.setVisibility(View.GONE);
        if (getActivity() == null)
            return;
        if (AppUtils.isNetworkAvailable(getActivity())) {
            progressLayout.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            // The options response is handled by FetchWalletBalanceCallback, which is given this
            // fragment so it can update the screen.
            apiService.getWithdrawOptions().enqueue(new FetchWalletBalanceCallback(this));
        } else {
            if (getActivity() != null)
                showRetryLayout(ResourceUtils.getString(getActivity(), R.string.oops_no_internet), true);
        }
    }

    /**
     * Static, and takes the fragment explicitly so that callback classes can trigger a balance
     * reload. isRefresh is passed unchanged to FetchBalanceCallback. Unlike fetchWithdrawOptions,
     * this method leaves any visible retry layout as it is.
     */
    public static void fetchWalletBalance(WithdrawMultipleOptionFragment fragment, boolean isRefresh) {
        if (fragment.getActivity() == null)
            return;
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.progressLayout.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getClient(fragment.getActivity()).create(ApiService.class);
            apiService.getWalletBalance().enqueue(new FetchBalanceCallback(fragment, isRefresh));
        } else {
            fragment.showRetryLayout(ResourceUtils.getString(fragment.getActivity(), R.string.oops_no_internet), true);
        }
    }

    /**
     * Rebuilds the limits list from monthlyIncomeMap, with one inflated row per key: the key is
     * the label and its mapped value is the text. Rows follow the map's own key order. An empty
     * map still clears the container and makes it visible with zero rows. Any exception is printed
     * and logged as an analytics event instead of crashing the screen.
     */
    public final void populateMonthlyLimits(WithdrawOptionsDto withdrawOptionsDto) {
        try {
            if (getActivity() == null || getView() == null || withdrawOptionsDto == null || withdrawOptionsDto.getMonthlyIncomeMap() == null)
                return;

            LinearLayout container = getView().findViewById(org.jalnefen.inputmethod.indic.R.id.lay_limits);
            View grayView = getView().findViewById(org.jalnefen.inputmethod.indic.R.id.view_gray_1_1);
            // Clearing first means a repeat call replaces the rows. For example, a map with two
            // entries loaded twice still shows two rows, not four.
            container.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            for (String key : withdrawOptionsDto.getMonthlyIncomeMap().keySet()) {
                // Inflating with attachToRoot false gives the row the container's layout params,
                // and the single addView below then attaches it exactly once.
                View itemView = inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.item_withdraw_limit, container, false);
                TextView tvLimitKey = itemView.findViewById(org.jalnefen.inputmethod.indic.R.id.tvLimitKey);
                TextView tvLimitValue = itemView.findViewById(org.jalnefen.inputmethod.indic.R.id.tvLimitValue);
                tvLimitKey.setText(key);
                tvLimitValue.setText(withdrawOptionsDto.getMonthlyIncomeMap().get(key));
                container.addView(itemView);
            }
            // The container and the gray divider become visible only after every row is added. On
            // an early return they keep whatever visibility they had before.
            container.setVisibility(View.VISIBLE);
            grayView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            PayBoardIndicApplication.logEvent("wallet_income_set_exception");
        }

    }

    /**
     * Sends the chosen default account, encrypted. A body together with an attached activity calls
     * onSuccess(null). An error body shows the server error and calls onError. Any other response
     * shows a generic error without notifying the callback. The callback may be null in every
     * branch.
     */
    public void saveDefaultAccount(DefaultAccountRequest accountStatus, final ActionCallback callback) {
        progressLayout.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        Gson gson = new Gson();
        String strRequest = gson.toJson(accountStatus, DefaultAccountRequest.class);
        // The AES key, the IV and the cipher name come from LocalDB. The encrypted string replaces
        // the JSON and goes out as the EncModel body.
        AesKeysModel aesKeysModel = LocalDB.getInstance().getKeys(PayBoardIndicApplication.getAppContext());
        strRequest = CryptoUtils.encrypt(aesKeysModel.getAES_KEY(),aesKeysModel.getINIT_VECTOR(),aesKeysModel.getCIPHER(),strRequest);
        EncModel encModel=new EncModel(strRequest);
        Call<ResponseBody> call = apiService.setDefaultAccount(encModel);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Once the fragment is detached, the failure is ignored entirely: the progress
                // layout and the callback are left untouched.
                if (getActivity() == null)
                    return;
                progressLayout.setVisibility(View.GONE);
                if (callback != null)
                    callback.onError();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressLayout.setVisibility(View.GONE);
                try {
                    // Both conditions are needed for success. A body that arrives after the
                    // fragment is detached falls through: the error body is null on success, and
                    // the last branch also requires an activity, so nothing happens.
                    if (response.body() != null && getActivity() != null) {
                        if (callback != null)
                            callback.onSuccess(null);
                    } else if (response.errorBody() != null) {
                        AppUtils.showErrorResponse(getActivity(), response);
                        if (callback != null)
                            callback.onError();
                    } else {
                        if (getActivity() != null)
                            AppUtils.showGenericError(getActivity());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response reports onError and shows a short
                    // "something went wrong" toast.
                    e.getMessage();
                    if (callback != null)
                        callback.onError();
                    Toast.makeText(getActivity(), ResourceUtils.getString(getActivity(), R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Saves a UPI address and then, if an amount is entered, starts the withdrawal. It returns
     * silently when detached and shows the no-internet handler when offline. The request goes
     * through the same Gson, encrypt and EncModel path as the bank save.
     */
    public void saveUpiVpa(boolean isDefault, final ActionCallback callback, String address) {

        if (getActivity() == null)
            return;
        if (AppUtils.isNetworkAvailable(getActivity())) {
            RazorpayVpa vpaRequest = new RazorpayVpa();
            vpaRequest.setAddress(address);
            vpaRequest.setDefault(isDefault);

            Gson gson = new Gson();
            String strRequest = gson.toJson(vpaRequest, RazorpayVpa.class);
            AesKeysModel aesKeysModel = LocalDB.getInstance().getKeys(PayBoardIndicApplication.getAppContext());
            strRequest = CryptoUtils.encrypt(aesKeysModel.getAES_KEY(),aesKeysModel.getINIT_VECTOR(),aesKeysModel.getCIPHER(),strRequest);
            EncModel encModel = new EncModel(strRequest);

            progressLayout.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            Call<ResponseBody> call = apiService.addUpiVpa(encModel);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressLayout.setVisibility(View.GONE);
                    try {
                        if (response.body() != null && getActivity() != null) {
                            // The withdrawal runs only when the amount field is non-empty. For
                            // example, the text "150" becomes 150.0 through Double.valueOf and is
                            // sent with type UPI. With an empty field the address is saved, but
                            // neither the withdrawal nor callback.onSuccess happens.
                            if (!TextUtils.isEmpty(amountEditText.getText().toString())) {
                                ((WithdrawActivity)getActivity()).processWithdrawal(authenticateResponse.isData(), Double.valueOf(amountEditText.getText().toString()), null, WithDrawalType.UPI, withdrawOptions.getVideoId(),true,true);

                                // The amount is cleared after processWithdrawal has read it, so
                                // the same amount is not reused on a later save.
                                clearAmount();
                                callback.onSuccess(null);
                            }
                        } else if (response.errorBody() != null) {
                            AppUtils.showErrorResponse(getActivity(), response);
                        } else {
                            if (getActivity() != null) {
                                AppUtils.showGenericError(getActivity());
                                showRetryLayout(ResourceUtils.getString(getActivity(), R.string.something_went_wrong), true);
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getActivity() == null)
                        return;
                    // The caller hears about the failure before the progress layout is hidden and
                    // the retry layout replaces it.
                    callback.onError();
                    progressLayout.setVisibility(View.GONE);
                    showRetryLayout(ResourceUtils.getString(getActivity(), R.string.something_went_wrong), true);
                }
            });
        } else if (getActivity() != null) {
            NoInternetHandler.getInstance().show(getActivity());
        }
    }

    /**
     * Validates the input in a fixed order: the bank name must not be the "Select Bank"
     * placeholder (compared case-insensitively), then the holder name, the account number and the
     * IFSC must each be non-empty. Only the first failure is reported; for example, an empty
     * account number and an empty IFSC produce just the account-number toast.
     */
    public void saveBankAccount(String name, String accountName, String accNumber, String iFSC, boolean setDefault, final SaveCallback callback) {
        if (getActivity() == null)
            return;
        if (name.equalsIgnoreCase("Select Bank")) {
            Toast.makeText(getActivity(), ResourceUtils.getString(getActivity(), R.string.pls_ent_bank), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(accountName)) {
            Toast.makeText(getActivity(), ResourceUtils.getString(getActivity(), R.string.pls_ent_bank_username), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(accNumber)) {
            Toast.makeText(getActivity(), ResourceUtils.getString(getActivity(), R.string.pls_ent_account_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(iFSC)) {
            Toast.makeText(getActivity(), ResourceUtils.getString(getActivity(), R.string.pls_ent_ifsc), Toast.LENGTH_SHORT).show();
            return;
        }
        // Network availability is checked only after validation passes, so input errors are shown
        // even when offline.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            RazorpayBankAccount bankAccountRequest = new RazorpayBankAccount();
            bankAccountRequest.setAccount_number(accNumber);
            bankAccountRequest.setBank_name(name);
            bankAccountRequest.setIfsc(iFSC);
            bankAccountRequest.setName(accountName);
            bankAccountRequest.setDefault(setDefault);
            Gson gson = new Gson();
            String strRequest = gson.toJson(bankAccountRequest, RazorpayBankAccount.class);
            AesKeysModel aesKeysModel = LocalDB.getInstance().getKeys(PayBoardIndicApplication.getAppContext());
            strRequest = CryptoUtils.encrypt(aesKeysModel.getAES_KEY(),aesKeysModel.getINIT_VECTOR(),aesKeysModel.getCIPHER(),strRequest);
            EncModel encModel=new EncModel(strRequest);
            progressLayout.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            Call<ResponseBody> call = apiService.addBankAccount(encModel);
            // SaveBankAccountCallback receives both the fragment and the caller's callback, so it
            // can hide progress and report the result.
            call.enqueue(new SaveBankAccountCallback(this, callback));
        } else if (getActivity() != null) {
            NoInternetHandler.getInstance().show(getActivity());
        }
    }


}
