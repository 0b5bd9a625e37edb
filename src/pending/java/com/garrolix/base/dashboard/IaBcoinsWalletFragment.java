/*
 * Shows the user's coin balance and a paged transaction history, and loads on demand the terms
 * that are displayed in a dialog. Each resume calls resetAndCallApi, which clears the list and
 * paging state and then requests the first page. After that, the scroll listener calls
 * apiGetTransactions for the next page once the last visible row comes within three of the end.
 * Paging state lives in startIndex, hasMore and isLoading, and transactionsCall holds the newest
 * request so that callbacks from earlier requests are dropped.
 */
package com.garrolix.base.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolix.R;
import com.garrolix.base.base_classes.IaBaseFragment;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.garrolix.base.models.WalletHistoryResponseModel;
import com.garrolix.base.models.WalletHistoryTransactionModel;
import com.garrolix.base.models.WithdrawTnCModel;
import com.garrolix.base.rest.IaApiClient;
import com.garrolix.base.rest.IaApiService;
import com.garrolix.base.utils.IaAppDialogs;
import com.garrolix.base.utils.IaAppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IaBcoinsWalletFragment extends IaBaseFragment implements View.OnClickListener {
    TextView tv_bcoins, tvBuyBcoins, tvHowToEarnBcoins, tvErrorMessageWalletHistory, tvErrorMessageRetryLayout, tvTermsConditions;
    RecyclerView recyclerView;
    IaBcoinsTransactionAdapter transactionAdapter;
    /**
     * Shared with the adapter by reference; it is only changed here, and each change is followed
     * by notifyDataSetChanged.
     */
    ArrayList<WalletHistoryTransactionModel> walletTransactionHistory = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * One-based index of the first record in the next page request. After each successful page it
     * becomes the server's end index plus one, for example 11 after a page ending at 10.
     */
    int startIndex = 1;
    /**
     * Page size sent with every transaction request.
     */
    private int count = 10;
    /**
     * hasMore turns false once the server's total record count is reached, and isLoading blocks
     * scroll-triggered requests while one is in flight.
     */
    boolean hasMore = true, isLoading = false;
    /**
     * The newest transaction request. Callbacks whose call differs from it are ignored, and
     * resetAndCallApi sets it to null so that responses from before a reset are dropped.
     */
    private Call<ResponseBody> transactionsCall;
    RelativeLayout rlError, rlProgressBar, rlRetry;
    View btnRetry, howToEarnBcoins;
    /**
     * Stays at minus one until a successful response sets it from the current balance.
     */
    double totalEarnings = -1;
    /**
     * Null until a terms response parses; a click on the terms link only fetches while it is null.
     */
    ArrayList<WithdrawTnCModel> termsConditionsList;
    /**
     * Set from every parsed transaction response, whatever its status.
     */
    String buyBcoinsUrl = null, buyBcoinsBaseUrl = null;

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_bcoins_wallet;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_bcoins = (TextView) view.findViewById(R.id.tv_bcoins);
        tvBuyBcoins = (TextView) view.findViewById(R.id.tv_buy_bcoins);
        tvHowToEarnBcoins = (TextView) view.findViewById(R.id.tv_how_to_earn_bcoins);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        rlError = (RelativeLayout) view.findViewById(R.id.rl_error);
        rlProgressBar = (RelativeLayout) view.findViewById(R.id.rl_progress_bar);
        rlRetry = (RelativeLayout) view.findViewById(R.id.rl_retry);
        tvErrorMessageWalletHistory = (TextView) view.findViewById(R.id.tv_error_message);
        tvErrorMessageRetryLayout = (TextView) view.findViewById(R.id.tv_error_message_retry_layout);
        tvTermsConditions = (TextView) view.findViewById(R.id.tv_terms_conditions);
        tvBuyBcoins.setOnClickListener(this);
        tvTermsConditions.setOnClickListener(this);
        btnRetry = view.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(this);

        howToEarnBcoins = view.findViewById(R.id.tv_how_to_earn_bcoins);
        howToEarnBcoins.setOnClickListener(this);

        // Inside the instant-app home activity the header gets zero height with weight 0.6, so its
        // height comes from LinearLayout weight; this relies on the header's parent being a
        // LinearLayout.
        if (getActivity() instanceof HomeScreenInstantApp) {
            RelativeLayout rlHeaderBg = (RelativeLayout) view.findViewById(R.id.rl_header_bg);
            rlHeaderBg.getLayoutParams();
            rlHeaderBg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.6f));
        }
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives this fragment's own list instance, which is what lets later appends
        // appear after notifyDataSetChanged.
        transactionAdapter = new IaBcoinsTransactionAdapter(getActivity(), walletTransactionHistory);
        recyclerView.setAdapter(transactionAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging, and only while more pages exist and no
                // request is in flight.
                if (dy > 0) {
                    if (hasMore && !isLoading) {
                        // With 10 loaded rows the threshold is index 7, so the next page is
                        // requested as soon as row 7 becomes visible.
                        if (layoutManager.findLastVisibleItemPosition() >= walletTransactionHistory.size() - 3) {
                            // near the bottom of the list, load the next page
                            apiGetTransactions();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the loaded pages and starts again from the first one, so coming
        // back to the screen refreshes both the list and the balance.
        resetAndCallApi();
    }

    /**
     * Requests the page starting at startIndex. Without a network it only shows the retry layout
     * and leaves isLoading unchanged.
     */
    final void apiGetTransactions() {
        if (IaAppUtils.Companion.isNetworkAvailable(getActivity())) {
            isLoading = true;
            rlError.setVisibility(View.GONE);
            Call<ResponseBody> call = IaApiClient.getClient(getActivity()).create(IaApiService.class).getWalletHistoryTransactions(2, startIndex, count);
            // Stored before enqueueing so that both callbacks can compare their call against it.
            transactionsCall = call;
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Drops responses that arrive after the fragment has left its activity, or
                    // after a newer request or a reset has replaced transactionsCall.
                    if (getActivity() != null && call == transactionsCall) {
                        rlProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            try {
                                // The body stream is read once here. A missing data object throws
                                // inside this try block and is caught below.
                                WalletHistoryResponseModel model = new Gson().fromJson(response.body().string(), WalletHistoryResponseModel.class);

                                // The buy URLs are kept even when the status is not 200.
                                buyBcoinsUrl = model.getData().getBuyBcoinsUrl();
                                buyBcoinsBaseUrl = model.getData().getBuyBcoinsBaseUrl();

                                // A non-200 status leaves the list and paging untouched and shows
                                // no error layout; isLoading is still cleared below.
                                if (model.getHttpStatus() == 200) {
                                    walletTransactionHistory.addAll(model.getData().getWalletTransactionHistory());
                                    transactionAdapter.notifyDataSetChanged();
                                    totalEarnings = model.getData().getCurrentBalance();
                                    tv_bcoins.setText(String.valueOf(model.getData().getTotalBCoins()));
                                    startIndex = model.getData().getEndIndex() + 1;
                                    // For example, with 25 total records the third page brings the
                                    // list to 25, so paging stops. Only resetAndCallApi sets
                                    // hasMore back to true.
                                    if (model.getData().getTotalRecords() <= walletTransactionHistory.size()) {
                                        hasMore = false;
                                    }
                                    // The empty message appears when a successful response leaves
                                    // the list with no rows. Because only resetAndCallApi clears
                                    // the list, this can only happen on the first page.
                                    if (walletTransactionHistory.size() == 0) {
                                        rlError.setVisibility(View.VISIBLE);
                                        tvErrorMessageWalletHistory.setText(R.string.no_transactions);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Cleared after every parse outcome so that scrolling can request
                            // again.
                            isLoading = false;
                        } else {
                            // When there is no body, isLoading stays true. Scrolling then requests
                            // nothing more until the retry button or a resume calls
                            // resetAndCallApi.
                            response.errorBody();
                            showErrorLayout(getString(R.string.oops_something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getActivity() != null && call == transactionsCall) {
                        // A failed request clears isLoading but keeps startIndex, so the next
                        // downward scroll near the end tries the same page again.
                        isLoading = false;
                        rlProgressBar.setVisibility(View.GONE);
                        showErrorLayout(getString(R.string.oops_something_went_wrong));
                    }
                }
            });

        } else {
            showErrorLayout(getString(R.string.oops_no_internet));
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_buy_bcoins) {
            IaAppUtils.Companion.showInstallAppToast(getActivity());
        } else if (id == R.id.btn_retry) {
            resetAndCallApi();
        } else if (id == R.id.tv_terms_conditions) {
            // A null list means no terms response has parsed yet, so the click fetches; otherwise
            // the cached list is shown, even an empty one.
            if (termsConditionsList == null) {
                apiGetTermsConditions();
            } else {
                showTermsConditionsDialog();
            }
        } else if (id == R.id.tv_how_to_earn_bcoins) {
            IaAppDialogs.showTermsConditionsDialog(getActivity());
        }
    }

    /**
     * The order matters. transactionsCall is set to null before the new request so that late
     * responses from the old one fail the identity check. The list is cleared and the adapter
     * notified before loading, so old rows never mix with the new first page.
     */
    private void resetAndCallApi() {
        rlProgressBar.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        startIndex = 1;
        transactionsCall = null;
        walletTransactionHistory.clear();
        transactionAdapter.notifyDataSetChanged();
        hasMore = true;
        isLoading = false;
        apiGetTransactions();
    }

    /**
     * Shows the retry layout with the given message but does not hide the progress layout.
     */
    final void showErrorLayout(String error) {
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(error);
    }

    /**
     * Fetches the terms with a fixed string argument. When the JSON has non-null httpStatus and
     * data, it caches the parsed array and opens the dialog if the array has any entries.
     */
    private void apiGetTermsConditions() {
        if (IaAppUtils.Companion.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.VISIBLE);
            Call<ResponseBody> call = IaApiClient.getClient(getActivity()).create(IaApiService.class).getWithdrawTnC("hi");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject object1 = new JSONObject(response.body().string());
                                // Only the presence of httpStatus is checked, not its value. Data
                                // must be a JSON array, or getJSONArray throws and the exception
                                // is caught below.
                                if (object1.has("httpStatus") && !object1.isNull("httpStatus") && object1.has("data") && !object1.isNull("data")) {
                                    WithdrawTnCModel[] tnCModels = new GsonBuilder().create().fromJson(object1.getJSONArray("data").toString(), WithdrawTnCModel[].class);
                                    // Stored even when empty, so later clicks skip the request.
                                    termsConditionsList = new ArrayList<WithdrawTnCModel>(Arrays.asList(tnCModels));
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
                            response.errorBody();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure the list stays null, so the next click requests the terms again.
                    if (getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Without a network no progress layout is shown, only the no-internet dialog.
            IaAppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }

    /**
     * Builds a new untitled dialog on each call, sized to full width and content height, and lists
     * termsConditionsList in it. The adapter is given that field directly, so the field should
     * already hold the loaded terms when this runs.
     */
    final void showTermsConditionsDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_terms_conditions);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.earning_power));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        WithdrawTnCConditionsAdapter conditionsAdapter = new WithdrawTnCConditionsAdapter(getActivity(), termsConditionsList);
        recyclerView.setAdapter(conditionsAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        dialog.show();
    }

}
