/*
 * Shows the default wallet screen: the current balance, a paged list of wallet transactions
 * fetched from the server, and buttons for adding money, paying bills, withdrawing and reading
 * withdrawal terms. Each resume resets the paging state and requests the first page, and the
 * scroll listener requests later pages. Each response callback appends rows to the shared list,
 * updates the balance and advances startIndex until hasMore turns false. The same responses fill
 * addMoneyUrl, billBoardModel and totalEarnings, which the click handlers read, so those buttons
 * use whatever the last parsed response supplied. Terms are fetched on first request and then kept
 * for later taps.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolix.base.models.MiniAppModel;
import com.garrolix.base.models.WalletHistoryResponseModel;
import com.garrolix.base.models.WalletHistoryTransactionModel;
import com.garrolix.base.models.WithdrawTnCModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.money91.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import org.jalnefen.inputmethod.payboard.customwidgets.snackbar.CustomSnackbar;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.referearn.ReferEarnFragment;
import org.jalnefen.inputmethod.payboard.utils.AppDialogs;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultWalletFragment extends BaseFragment {

    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.txt_rps_sign)
    TextView txt_rps_sign;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessageWalletHistory;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Both URLs are copied from every parsed transactions response and stay null until one
     * arrives; the add money button passes them on as they are.
     */
    String addMoneyUrl = null;
    String addMoneyBaseUrl = null;
    /**
     * Null until a transactions response is parsed; the pay bills button shows a toast instead of
     * opening the mini app while it is null.
     */
    MiniAppModel billBoardModel;
    /**
     * Null means the terms have not been fetched yet; once a terms response is parsed it is kept
     * for the fragment's life, so later taps show the dialog without a request.
     */
    ArrayList<WithdrawTnCModel> termsConditionsList;

    /**
     * The adapter holds this same list instance, so clear or addAll followed by
     * notifyDataSetChanged is how the visible rows change.
     */
    ArrayList<WalletHistoryTransactionModel> walletTransactionHistory = new ArrayList<>();
    EarningTransactionAdapter transactionAdapter;
    LinearLayoutManager layoutManager;
    /**
     * One-based position of the next page to request, with count rows per page; after each page it
     * becomes the server's endIndex plus one, e.g. endIndex 10 gives 11.
     */
    int startIndex = 1;
    private int count = 10;
    /**
     * hasMore stops paging once the server's total is reached; isLoading keeps the scroll listener
     * from starting a second request while one is in flight.
     */
    boolean hasMore = true, isLoading = false;

    /**
     * Stays -1 until a balance arrives and is handed to the withdraw screen unchanged.
     */
    double totalEarnings = -1;

    public DefaultWalletFragment() {
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_default_wallet;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getActivity() instanceof DashBoardActivity){
            RelativeLayout rlHeaderBg = (RelativeLayout) view.findViewById(R.id.rl_header_bg);
            rlHeaderBg.getLayoutParams();
            // With zero height and weight 0.6, the LinearLayout parent gives the header a weighted
            // share of the vertical space when hosted in the dashboard.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f);
            rlHeaderBg.setLayoutParams(param);
        }

        // The adapter is built once over the shared list; later loads only mutate that list.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        transactionAdapter = new EarningTransactionAdapter(getActivity(), walletTransactionHistory);
        recyclerView.setAdapter(transactionAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

        // Load the next page of transactions while scrolling down the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Indicates the state of RecyclerView on Scroll.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            // This method is called when the RecyclerView is scrolled.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count. The threshold is three rows from the end, e.g. with
                // 20 rows loaded, a last visible position of 17 or more triggers a request.
                if (dy > 0 && hasMore && !isLoading) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition >= walletTransactionHistory.size() - 3) {
                        // Near the end of the list: fetch the next page
                        apiGetTransactions();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Every resume drops loaded pages and refetches from the start, so the balance and history
        // are reloaded after returning from another screen.
        super.onResume();
        resetAndCallApi();
    }

    /**
     * With network, marks a load in progress, hides the empty-state view and enqueues an async
     * request for the constant 1, startIndex and count; without network it only shows the retry
     * layout, leaving isLoading unchanged.
     */
    final void apiGetTransactions() {
        if(AppUtils.isNetworkAvailable(getActivity())){
            isLoading = true;
            rlError.setVisibility(View.GONE);


            ApiService api = ApiClient.getClient(getActivity()).create(ApiService.class);
            Call<okhttp3.ResponseBody> call = api.getWalletHistoryTransactions(1, startIndex, count);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The callback may run after the fragment is detached; touching views or
                    // calling getString then would fail, so the whole response is ignored.
                    if(getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);

                        if (response != null && response.body() != null) {
                            try {
                                // The body string can be read only once; a parse failure or
                                // missing data object is caught below, leaving the list and paging
                                // state as they were.
                                WalletHistoryResponseModel wrapper = new Gson().fromJson(response.body().string(), WalletHistoryResponseModel.class);
                                // These three fields are taken from any parsed response, before
                                // the status is checked.
                                billBoardModel = wrapper.getData().getApplication();
                                addMoneyUrl = wrapper.getData().getAddMoneyUrl();
                                addMoneyBaseUrl = wrapper.getData().getAddMoneyBaseUrl();

                                // Only a status of 200 appends rows, so pages are added in the
                                // order their responses arrive.
                                if (wrapper.getHttpStatus() == 200) {
                                    walletTransactionHistory.addAll(wrapper.getData().getWalletTransactionHistory());
                                    transactionAdapter.notifyDataSetChanged();
                                    totalEarnings = wrapper.getData().getCurrentBalance();
                                    // The balance is shown with two decimals, e.g. 125.5 becomes
                                    // 125.50, using the default locale's formatting.
                                    tvEarnings.setText(String.format("%.2f", wrapper.getData().getCurrentBalance()));
                                    startIndex = wrapper.getData().getEndIndex() + 1;

                                    // For example, with 25 total records, the third page of 5
                                    // brings the list to 25 and stops further paging.
                                    if (wrapper.getData().getTotalRecords() <= walletTransactionHistory.size()) {
                                        hasMore = false;
                                    }
                                    // The empty-state message appears only when a successful
                                    // response leaves the list with no rows at all.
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

                            // Cleared after any body is read, whether or not the status was 200,
                            // so scrolling can request again.
                            isLoading = false;
                        } else {
                            // A response without a body goes to the shared error handler when
                            // there is an error body, and the retry layout is shown either way.
                            if (response.errorBody() != null) {
                                AppUtils.handleErrorBody(getActivity(), response);
                            }

                            showErrorLayout(getString(R.string.oops_something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if(getActivity() != null) {
                        isLoading = false;
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils.handleApiCallFailure(getActivity(), t);
                        showErrorLayout(getString(R.string.oops_something_went_wrong));
                    }
                }
            });
        }
        else{
            showErrorLayout(getString(R.string.oops_no_internet));
        }
    }

    @OnClick({R.id.btn_retry, R.id.tv_withdraw, R.id.tv_add_money, R.id.tv_pay_bills, R.id.iv_terms_conditions})
    public void onClick(View view){
        Intent intent;
        switch(view.getId()){
            case R.id.btn_retry:
                // Retry restarts from the first page instead of continuing from startIndex.
                resetAndCallApi();
                break;
            case R.id.iv_terms_conditions:
                // The first tap fetches the terms and shows them on success; later taps reuse the
                // kept list.
                if(termsConditionsList == null){
                    apiGetTermsConditions();
                }else{
                    showTermsConditionsDialog();
                }
                break;
            case R.id.tv_add_money:
                PayBoardIndicApplication.logEvents("add_money_clicked");
                // The URLs come from the last transactions response and may still be null if none
                // has been parsed.
                intent = new Intent(getActivity(), LoadWalletGenericWebViewActivity.class);
                intent.putExtra("URL_TO_OPEN", addMoneyUrl);
                intent.putExtra("BUY_BCOINS_BASE_URL", addMoneyBaseUrl);
                intent.putExtra("WALLET_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.tv_pay_bills:
                // Needs both network and a mini app model from a parsed response before opening
                // the web view.
                if(AppUtils.isNetworkAvailable(getActivity())) {
                    if (billBoardModel != null) {
                        intent = new Intent(getActivity(), OneAppWebViewActivity.class);
                        intent.putExtra("MINI_APP_MODEL", billBoardModel);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    AppDialogs.getInstance().displayNoInternetDialog(getActivity());
                }
                break;

            case R.id.tv_withdraw:

                // After the first withdrawal and before a rating is recorded, a rating prompt
                // comes first: accepting records the rating and opens the store without the
                // withdraw screen, while declining continues to the withdraw screen.
                boolean isFirstWithdrawDone = LocalDB.getInstance().getIsFirstWithdrawDone(getActivity().getApplicationContext());

                boolean isRatingDone = LocalDB.getInstance().getIsRatingDone(getActivity().getApplicationContext());

                if (isFirstWithdrawDone && !isRatingDone) {
                    AppDialogs.showRatingPermissionDialog(getActivity(), new AppDialogs.AlertDialogClickListener() {
                        @Override
                        public void onPositiveBtnClick() {
                            LocalDB.getInstance().saveIsRatingDone(getActivity().getApplicationContext(), true);
                            UtilityMethods.openAppInPlayStore(getActivity());
                        }

                        @Override
                        public void onNegativeBtnClick() {
                            openWithdrawUsingBcoinScreen();
                        }
                    });
                } else {
                    openWithdrawUsingBcoinScreen();
                }
                break;
        }
    }

    /**
     * Logs the click and passes totalEarnings, which is -1 if no balance has been loaded.
     */
    final void openWithdrawUsingBcoinScreen() {
        PayBoardIndicApplication.logEvents("withdraw_btn_click_from_default_wallet");
        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
        intent.putExtra("TOTAL_EARNINGS", totalEarnings);
        startActivity(intent);
    }

    /**
     * Builds a five second snackbar on the root view whose action opens the referral screen inside
     * the generic host activity, passing the referral fragment's simple class name as an extra.
     * The snack view's layout params are cast to RelativeLayout params, so it must sit in a
     * RelativeLayout; it is pinned to the bottom with up to five lines of text.
     */
    private void showSnackBar(String message) {
        // Five seconds converted to 5000 milliseconds, the unit the snackbar expects.
        int duration = (int) TimeUnit.SECONDS.toMillis(5);
        final CustomSnackbar snackbar = CustomSnackbar.make((ViewGroup) rootView, duration);
        snackbar.setAction("Open Referrals", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    snackbar.dismiss();
                    Intent intent = new Intent(getActivity(), GenericActivityForFragment.class);
                    intent.putExtra("", ReferEarnFragment.class.getSimpleName());
                    startActivity(intent);

                    PayBoardIndicApplication.getInstance().logEvents("open_referrals_from_snackbar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        snackbar.setText(message);
        View snackView = snackbar.getView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snackView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        snackView.setLayoutParams(params);
        TextView snackbar_text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbar_text.setMaxLines(5);
        snackbar.show();
    }

    private void resetAndCallApi(){
        // The spinner stays until a transactions callback hides it.
        rlProgressBar.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);

        startIndex = 1;
        // The list is cleared and the adapter notified before the new request, so fresh rows never
        // append to stale ones; resetting isLoading re-enables scroll-triggered loads even if an
        // earlier request never cleared it.
        walletTransactionHistory.clear();
        transactionAdapter.notifyDataSetChanged();
        hasMore = true;
        isLoading = false;

        apiGetTransactions();
    }

    /**
     * Shows the retry layout with the message; only resetAndCallApi hides it again.
     */
    final void showErrorLayout(String message){
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(message);
    }

    /**
     * Requests the withdrawal terms in the language code stored locally, showing the spinner until
     * a callback runs; without network it shows the no-internet dialog instead.
     */
    private void apiGetTermsConditions() {
        if(AppUtils.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.VISIBLE);

            ApiService api = ApiClient.getClient(getActivity()).create(ApiService.class);
            Call<okhttp3.ResponseBody> call = api.getWithdrawTnC(LocalDB.getInstance().getLanguage(getActivity()).getLanguage_code());

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject responseObject = new JSONObject(response.body().string());
                                // Only the presence of httpStatus and data is checked, not the
                                // status value.
                                if (responseObject.has("httpStatus") && !responseObject.isNull("httpStatus")
                                        && responseObject.has("data") && !responseObject.isNull("data")) {

                                    Gson gson = new GsonBuilder().create();
                                    // The data array is parsed into models and wrapped in a
                                    // growable list, e.g. a three-element array gives a list of
                                    // three.
                                    termsConditionsList = new ArrayList<>(Arrays.asList(gson.fromJson(responseObject.getJSONArray("data").toString(), WithdrawTnCModel[].class)));
                                    // An empty array is still kept, so later taps open a dialog
                                    // with no rows instead of requesting again.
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
                            // An error body goes to the error handler; a response with neither
                            // body goes to the null-body handler.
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
                    if(getActivity() != null) {
                        rlProgressBar.setVisibility(View.GONE);
                        AppUtils.handleApiCallFailure(getActivity(), t);
                    }
                }
            });
        }
        else{
            AppDialogs.getInstance().displayNoInternetDialog(getActivity());
        }
    }

    /**
     * Builds a new untitled, full-width dialog on each call listing termsConditionsList, so the
     * list must already be set by a terms response.
     */
    final void showTermsConditionsDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_terms_conditions);
        ((TextView)dialog.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.earning_power));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvConditions = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        rvConditions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvConditions.setAdapter(new WithdrawTnCConditionsAdapter(getActivity(), termsConditionsList));
        rvConditions.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));

        dialog.show();
    }
}
