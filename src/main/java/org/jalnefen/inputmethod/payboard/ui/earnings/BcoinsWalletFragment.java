/*
 * Shows a wallet screen with a balance and a paged transaction history fetched from the server,
 * plus buy, terms-and-conditions and how-to-earn actions. Each onResume calls resetAndCallApi,
 * which clears the list and paging state and requests the first page. apiGetTransactions appends
 * each page, moves startIndex past the returned end index and clears hasMore once the list reaches
 * the reported total. A scroll listener asks for the next page near the end of the list, guarded
 * by hasMore and isLoading, while historyCall marks the latest request so callbacks from older
 * requests are dropped. Terms are fetched on the first tap and cached in termsConditionsList for
 * later dialogs.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrevik.common.models.WalletHistoryResponseModel;
import com.elrevik.common.models.WalletHistoryTransactionModel;
import com.elrevik.common.models.WithdrawTnCModel;
import com.garrolix.base.dashboard.WithdrawTnCConditionsAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.money91.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BcoinsWalletFragment extends BaseFragment {

    @BindView(R.id.tv_bcoins)
    TextView tv_bcoins;
    @BindView(R.id.tv_buy_bcoins)
    TextView tvBuyBcoins;
    @BindView(R.id.tv_how_to_earn_bcoins)
    TextView tvHowToEarnBcoins;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessageWalletHistory;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.tv_terms_conditions)
    TextView tvTermsConditions;

    /**
     * The adapter receives this list when it is created, and the list is changed in place. Each
     * clear or addAll is followed by notifyDataSetChanged so the rows stay in step.
     */
    ArrayList<WalletHistoryTransactionModel> walletTransactionHistory = new ArrayList<>();
    /**
     * Start position of the next page to request, counting from 1. It goes back to 1 on every
     * reset.
     */
    int startIndex = 1;
    /**
     * Page size sent with each history request.
     */
    private int count = 10;
    BcoinsTransactionAdapter transactionAdapter;
    LinearLayoutManager layoutManager;
    boolean hasMore = true;
    /**
     * True while a history request is in flight, so the scroll listener does not send a second
     * request for the same page.
     */
    boolean isLoading = false;
    /**
     * Holds the most recent history request. Callbacks check it and ignore responses from earlier
     * requests.
     */
    private Call<ResponseBody> historyCall;
    /**
     * Stays null until a terms response with a non-null data array arrives. While it is null, a
     * tap fetches the terms instead of showing the dialog.
     */
    ArrayList<WithdrawTnCModel> termsConditionsList;
    /**
     * Set from the current balance of each successful page response.
     */
    double totalEarnings = -1;
    /**
     * Both URLs are null until the first history response arrives. A buy tap before then sends
     * null extras.
     */
    String buyBcoinsUrl = null;
    String buyBcoinsBaseUrl = null;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_bcoins_wallet;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inside DashBoardActivity the header gets height 0 and weight 0.6. Its height then comes
        // from a share of the parent LinearLayout's spare space.
        if(getActivity() instanceof DashBoardActivity){
            RelativeLayout rlheaderBg = view.findViewById(R.id.rl_header_bg);
            rlheaderBg.getLayoutParams();
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 0.6f);
            rlheaderBg.setLayoutParams(param);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        transactionAdapter = new BcoinsTransactionAdapter(getActivity(), walletTransactionHistory);
        recyclerView.setAdapter(transactionAdapter);
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when scrolling down close to the end of the list
                if (dy > 0) {
                    // With 10 rows loaded, the next page is requested once the last visible
                    // position reaches 7 (10 - 3).
                    if (hasMore && !isLoading && layoutManager.findLastVisibleItemPosition() >= walletTransactionHistory.size() - 3) {
                        apiGetTransactions();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_buy_bcoins, R.id.btn_retry, R.id.tv_terms_conditions, R.id.tv_how_to_earn_bcoins})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                resetAndCallApi();
                break;
            case R.id.tv_buy_bcoins:
                Intent intent = new Intent(getActivity(), LoadWalletGenericWebViewActivity.class);
                intent.putExtra("URL_TO_OPEN", buyBcoinsUrl);
                intent.putExtra("BUY_BCOINS_BASE_URL", buyBcoinsBaseUrl);
                // The literal 2 is also the first argument of the history request in
                // apiGetTransactions.
                intent.putExtra("WALLET_TYPE", 2);
                startActivity(intent);
                break;

            case R.id.tv_terms_conditions:
                // The first tap fetches the terms, and the dialog opens when they arrive. Later
                // taps reuse the cached list without another request.
                if (termsConditionsList == null) {
                    apiGetTermsConditions();
                } else {
                    showTermsConditionsDialog();
                }
                break;
            case R.id.tv_how_to_earn_bcoins:
                // Opens a dialog from AppDialogs, separate from the terms fetched by this
                // fragment.
                AppDialogs.showTermsConditionsDialog(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history reloads from page one every time the fragment resumes, so returning from the
        // buy screen shows fresh data.
        resetAndCallApi();
    }

    /**
     * Also used by the retry button. It hides the retry layout and shows the progress bar before
     * requesting again.
     */
    private void resetAndCallApi() {
        rlProgressBar.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        startIndex = 1;
        walletTransactionHistory.clear();
        // The adapter is notified right after the clear so it does not keep stale rows.
        transactionAdapter.notifyDataSetChanged();
        hasMore = true;
        isLoading = false;
        // Clearing the field makes any in-flight request stale even when no new request is sent,
        // for example without network.
        historyCall = null;
        apiGetTransactions();
    }

    /**
     * Requests the page at startIndex, then merges the result into the list and paging state.
     */
    final void apiGetTransactions() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // The flag is set before enqueue so scroll events during the request cannot start a
            // duplicate.
            isLoading = true;
            rlError.setVisibility(View.GONE);

            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            Call<ResponseBody> apiCall = apiService.getWalletHistoryTransactions(2, startIndex, count);
            historyCall = apiCall;
            apiCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The guard skips work once the fragment has no activity, and skips responses
                    // replaced by a newer request.
                    if (getActivity() != null && call == historyCall) {
                        rlProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            try {
                                Gson gson = new Gson();
                                // The body is read as a string exactly once and then mapped to the
                                // response model.
                                WalletHistoryResponseModel walletHistoryResponseModel = gson.fromJson(response.body().string(), WalletHistoryResponseModel.class);
                                // The buy URLs are updated before the status check, so a non-200
                                // body still refreshes them.
                                buyBcoinsUrl = walletHistoryResponseModel.getData().getBuyBcoinsUrl();
                                buyBcoinsBaseUrl = walletHistoryResponseModel.getData().getBuyBcoinsBaseUrl();
                                if (walletHistoryResponseModel.getHttpStatus() == 200) {
                                    walletTransactionHistory.addAll(walletHistoryResponseModel.getData().getWalletTransactionHistory());

                                    transactionAdapter.notifyDataSetChanged();
                                    // A null or non-numeric balance throws here, and the generic
                                    // catch takes over. The balance text and paging updates for
                                    // this page are then skipped.
                                    totalEarnings = Double.parseDouble(walletHistoryResponseModel.getData().getCurrentBalance());
                                    tv_bcoins.setText(String.valueOf(walletHistoryResponseModel.getData().getTotalBCoins()));
                                    // Example: endIndex 10 makes the next request start at 11.
                                    startIndex = walletHistoryResponseModel.getData().getEndIndex() + 1;

                                    // Example: totalRecords 25 with pages of 10. After the third
                                    // page (5 rows) the list holds 25, so hasMore becomes false
                                    // and scrolling stops requesting.
                                    if (walletHistoryResponseModel.getData().getTotalRecords() <= walletTransactionHistory.size()) {
                                        hasMore = false;
                                    }
                                    // The list can only be empty here when the very first page
                                    // returned no rows.
                                    if (walletTransactionHistory.size() == 0) {
                                        rlError.setVisibility(View.VISIBLE);
                                        tvErrorMessageWalletHistory.setText(R.string.no_transactions);
                                    }
                                } else {
                                    showErrorLayout(getString(R.string.oops_something_went_wrong));
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The flag is reset whether parsing succeeded or threw, so scrolling
                            // can try again.
                            isLoading = false;
                        } else {
                            if (response.errorBody() != null) {
                                AppUtils.handleErrorBody(getActivity(), response);
                            }
                            showErrorLayout(getString(R.string.oops_something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failure also releases the loading flag and hides the progress bar before
                    // offering retry.
                    if (getActivity() != null && call == historyCall) {
                        isLoading = false;
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils.handleApiCallFailure(getActivity(), t);
                        showErrorLayout(getString(R.string.oops_something_went_wrong));
                    }
                }
            });
        } else {
            // Without network no request is sent, and the retry layout shows the no-internet
            // message.
            showErrorLayout(getString(R.string.oops_no_internet));
        }
    }

    /**
     * Only shows the retry layout with the message. Callers hide the progress bar themselves.
     */
    final void showErrorLayout(String errorMessage) {
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(errorMessage);
    }

    /**
     * Fetches the terms in the stored language and opens the dialog on success. Failures are
     * handled through AppUtils helpers, not the retry layout.
     */
    private void apiGetTermsConditions() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.VISIBLE);

            ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            Call<ResponseBody> apiCall = apiService.getWithdrawTnC(LocalDB.getInstance().getLanguage(getActivity()).getLanguage_code());
            apiCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                // Parsing happens only when both keys are present and non-null.
                                // Otherwise the cache stays null and the next tap fetches again.
                                if (json.has("httpStatus")
                                        && !json.isNull("httpStatus")
                                        && json.has("data")
                                        && !json.isNull("data")) {
                                    Gson gson = new GsonBuilder().create();
                                    // The data array is deserialized into a model array and
                                    // wrapped in a mutable list.
                                    termsConditionsList = new ArrayList<>(Arrays.asList((gson.fromJson(json.getJSONArray("data").toString(), WithdrawTnCModel[].class))));
                                    // An empty result is still cached as non-null, so later taps
                                    // open the dialog with no rows instead of fetching again.
                                    if (termsConditionsList.size() > 0) {
                                        showTermsConditionsDialog();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (response.errorBody() != null) {
                                AppUtils.handleErrorBody(getActivity(), response);
                            } else {
                                AppUtils.handleResponseBodyNull(getActivity());
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils.handleApiCallFailure(getActivity(), t);
                    }
                }
            });

        } else {
            // When offline this shows a dialog, unlike the history path, which uses the retry
            // layout.
            AppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }

    /**
     * Builds a new dialog on every call from the cached termsConditionsList. In this class it is
     * only reached after that list has been set. The window width is stretched to the screen after
     * the content view is set.
     */
    final void showTermsConditionsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_terms_conditions);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.earning_power));
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new WithdrawTnCConditionsAdapter(getActivity(), termsConditionsList));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        dialog.show();
    }

}
