/*
 * Shows a wallet screen with the current balance, a paged and scrollable list of wallet
 * transactions from the server, and a terms dialog that loads on demand. Each onResume clears the
 * list and the paging state through resetAndCallApi, which then calls apiGetTransactions. The
 * scroll listener calls apiGetTransactions again for later pages while hasMore is true and
 * isLoading is false. Each successful page is appended to walletTransactionHistory, the same list
 * the adapter holds, so notifyDataSetChanged is enough to show it. Failures and a missing network
 * show the retry layout, whose button resets the list and starts again from the first page.
 */
package com.garrolix.base.dashboard;

import android.app.Dialog;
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

import com.garrolix.R;
import com.garrolix.base.base_classes.IaBaseFragment;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.garrolix.base.models.MiniAppModel;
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

public class IaDefaultWalletFragment extends IaBaseFragment implements View.OnClickListener {
  View tvPayBills, ivTermsConditions, btnRetry, addMoney;
  TextView tvWithdraw, tvErrorMessageWalletHistory, tvErrorMessageRetryLayout, tvEarnings, txt_rps_sign;
  RecyclerView recyclerView;
  LinearLayoutManager layoutManager;
  RelativeLayout rlError, rlProgressBar, rlRetry;
  IaEarningTransactionAdapter transactionAdapter;
  MiniAppModel billBoardModel;
  String addMoneyUrl = null, addMoneyBaseUrl = null;
  /**
   * Null until the terms request succeeds; onClick uses null to decide whether to fetch the terms
   * or show the cached list.
   */
  ArrayList<WithdrawTnCModel> termsConditionsList;
  /**
   * The adapter holds this same list object, so every change here is followed by
   * notifyDataSetChanged.
   */
  ArrayList<WalletHistoryTransactionModel> walletTransactionHistory = new ArrayList<>();
  /**
   * 1-based index of the next record to request; after each page it becomes the server's end index
   * plus one, e.g. an end index of 10 gives 11.
   */
  int startIndex = 1;
  /**
   * Page size sent with every transactions request.
   */
  private int count = 10;
  /**
   * hasMore turns false once the server's total record count is reached; isLoading stops the
   * scroll listener from starting overlapping page requests.
   */
  boolean hasMore = true, isLoading = false;
  /**
   * Balance from the last successful page; -1 until a page arrives.
   */
  double totalEarnings = -1;

  @Override
  protected int getRootLayoutId() {
    return R.layout.fragment_default_wallet;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    txt_rps_sign = view.findViewById(R.id.txt_rps_sign);
    tvEarnings = view.findViewById(R.id.tv_earnings);
    tvWithdraw = view.findViewById(R.id.tv_withdraw);
    recyclerView = view.findViewById(R.id.recycler_view);
    rlError = view.findViewById(R.id.rl_error);
    rlProgressBar = view.findViewById(R.id.rl_progress_bar);
    rlRetry= view.findViewById(R.id.rl_retry);
    tvErrorMessageWalletHistory = view.findViewById(R.id.tv_error_message);
    tvErrorMessageRetryLayout = view.findViewById(R.id.tv_error_message_retry_layout);
    tvWithdraw.setOnClickListener(this);
    btnRetry = view.findViewById(R.id.btn_retry);
    btnRetry.setOnClickListener(this);
    ivTermsConditions = view.findViewById(R.id.iv_terms_conditions);
    ivTermsConditions.setOnClickListener(this);
    tvPayBills = view.findViewById(R.id.tv_pay_bills);
    tvPayBills.setOnClickListener(this);
    addMoney = view.findViewById(R.id.tv_add_money);
    addMoney.setOnClickListener(this);

    // Inside HomeScreenInstantApp the header gets a zero size with weight 0.6, so a parent
    // LinearLayout sizes it by weight rather than by its own layout size.
    if(getActivity() instanceof HomeScreenInstantApp) {
      RelativeLayout rl_header_bg = view.findViewById(R.id.rl_header_bg);
      rl_header_bg.getLayoutParams();
      rl_header_bg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.6f));
    }

    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    transactionAdapter = new IaEarningTransactionAdapter(getActivity(), walletTransactionHistory);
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
        // load the next page when scrolling down close to the end of the list
        if(dy > 0 && hasMore && !isLoading && layoutManager.findLastVisibleItemPosition() >= walletTransactionHistory.size() - 3) {
          // E.g. with 10 rows loaded, a downward scroll that shows position 7 or higher fetches
          // the next page.
          apiGetTransactions();
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume refetches from the first page and discards earlier rows, so returning to the
    // screen shows current data.
    resetAndCallApi();
  }

  /**
   * Requests one page of count records starting at startIndex and appends it to the shared list.
   * Without a network it only shows the retry layout and leaves isLoading unchanged.
   */
  final void apiGetTransactions() {
    if(IaAppUtils.Companion.isNetworkAvailable(getActivity())) {
      // Set before enqueueing so the scroll listener does not start a second request for the same
      // page.
      isLoading = true;
      rlError.setVisibility(View.GONE);
      IaApiService request = IaApiClient.getClient(getActivity()).create(IaApiService.class);
      Call<ResponseBody> call = request.getWalletHistoryTransactions(1, startIndex, count);
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          // The callback may arrive after the fragment is detached; in that case no view is
          // touched.
          if (getActivity() != null) {
            rlProgressBar.setVisibility(View.GONE);
            if (response != null && response.body() != null) {
              try {
                WalletHistoryResponseModel walletHistoryResponse = new Gson().fromJson(response.body().string(), WalletHistoryResponseModel.class);
                // These fields are read before the status check, so any body that parses updates
                // them.
                billBoardModel = walletHistoryResponse.getData().getApplication();
                addMoneyUrl = walletHistoryResponse.getData().getAddMoneyUrl();
                addMoneyBaseUrl = walletHistoryResponse.getData().getAddMoneyBaseUrl();
                // Only an httpStatus of 200 in the body appends rows; other values leave the list
                // and the paging state unchanged.
                if (walletHistoryResponse.getHttpStatus() == 200) {
                  walletTransactionHistory.addAll(walletHistoryResponse.getData().getWalletTransactionHistory());
                  transactionAdapter.notifyDataSetChanged();
                  totalEarnings = walletHistoryResponse.getData().getCurrentBalance();
                  tvEarnings.setText(String.format("%.2f", walletHistoryResponse.getData().getCurrentBalance()));
                  startIndex = walletHistoryResponse.getData().getEndIndex() + 1;
                  // E.g. with totalRecords 25, holding 20 rows keeps paging; after the third page
                  // the list holds 25 and hasMore turns false.
                  if(walletHistoryResponse.getData().getTotalRecords() <= walletTransactionHistory.size()) {
                    hasMore = false;
                  }
                  // An empty first page shows the no-transactions message in rlError, which is
                  // separate from the retry layout.
                  if (walletTransactionHistory.size() == 0) {
                    rlError.setVisibility(View.VISIBLE);
                    tvErrorMessageWalletHistory.setText(R.string.no_transactions);
                  }

                }
              } catch (IOException e) {
                e.printStackTrace();
                showErrorLayout(getString(R.string.oops_something_went_wrong));
              } catch (Exception e) {
                e.printStackTrace();
                showErrorLayout(getString(R.string.oops_something_went_wrong));
              }
              // Cleared whether parsing succeeded or failed, so a later scroll can request again.
              isLoading = false;
            } else {
              response.errorBody();
              showErrorLayout(getString(R.string.oops_something_went_wrong));
            }
          }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          if (getActivity() != null) {
            // Clearing isLoading lets a later scroll or the retry button start a new request.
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
    int vId = v.getId();
    if(vId == R.id.tv_withdraw) {

    } else if(vId == R.id.tv_pay_bills) {
      IaAppUtils.Companion.showInstallAppToast(getActivity());

    } else if(vId == R.id.tv_add_money) {
      IaAppUtils.Companion.showInstallAppToast(getActivity());

    } else if(vId == R.id.btn_retry) {
        resetAndCallApi();

    } else if(vId == R.id.iv_terms_conditions) {
      if(termsConditionsList == null) {
        apiGetTermsConditions();
      } else {
        showTermsConditionsDialog();
      }
    }
  }

  /**
   * Returns paging to the first page and empties the list before fetching; clearing isLoading here
   * keeps a still-pending request from blocking the new fetch.
   */
  private void resetAndCallApi() {
    rlProgressBar.setVisibility(View.VISIBLE);
    rlRetry.setVisibility(View.GONE);
    startIndex = 1;
    walletTransactionHistory.clear();
    transactionAdapter.notifyDataSetChanged();
    hasMore = true;
    isLoading = false;
    apiGetTransactions();
  }

  /**
   * Only shows the retry layout with the message; callers hide the progress bar themselves where
   * needed.
   */
  final void showErrorLayout(String errorMessage) {
    rlRetry.setVisibility(View.VISIBLE);
    tvErrorMessageRetryLayout.setText(errorMessage);
  }

  /**
   * Fetches the terms, stores them in termsConditionsList and opens the dialog if the list has
   * entries. Without a network it shows the shared no-internet dialog instead of the retry layout.
   */
  private void apiGetTermsConditions() {
    if(IaAppUtils.Companion.isNetworkAvailable(getActivity())) {
      rlProgressBar.setVisibility(View.VISIBLE);
      IaApiService request = IaApiClient.getClient(getActivity()).create(IaApiService.class);
      Call<ResponseBody> call = request.getWithdrawTnC("hi");
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (getActivity() != null) {
            rlProgressBar.setVisibility(View.GONE);
            if (response != null && response.body() != null) {
              try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // Both httpStatus and data must be present and non-null, but the status value
                // itself is not compared. data is read as a JSON array and mapped by Gson into
                // WithdrawTnCModel items.
                if (jsonObject.has("httpStatus")&& !jsonObject.isNull("httpStatus")
                    && jsonObject.has("data")&& !jsonObject.isNull("data")) {
                  termsConditionsList = new ArrayList<WithdrawTnCModel>(Arrays.asList(new GsonBuilder().create().fromJson((jsonObject.getJSONArray("data").toString()), WithdrawTnCModel[].class)));
                  // An empty list is still cached, so later taps call showTermsConditionsDialog
                  // directly with it.
                  if(termsConditionsList.size() > 0) {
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
          if (getActivity() != null) {
            rlProgressBar.setVisibility(View.GONE);
          }
        }
      });
    } else {
      IaAppDialogs.getInstance().displayNoInternetDialog(getActivity());
    }
  }

  /**
   * Builds a new untitled, full-width dialog on each call and lists termsConditionsList through
   * WithdrawTnCConditionsAdapter; it needs a non-null list and an attached activity.
   */
  final void showTermsConditionsDialog() {
    Dialog dialogTermsConditions = new Dialog(getActivity());
    dialogTermsConditions.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialogTermsConditions.setContentView(R.layout.dialog_terms_conditions);
    TextView tvTitle = dialogTermsConditions.findViewById(R.id.tv_title);
    tvTitle.setText(getResources().getString(R.string.earning_power));
    dialogTermsConditions.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    RecyclerView rvTermsConditions = dialogTermsConditions.findViewById(R.id.recycler_view);
    rvTermsConditions.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvTermsConditions.setAdapter(new WithdrawTnCConditionsAdapter(getActivity(), termsConditionsList));
    rvTermsConditions.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
    dialogTermsConditions.show();
  }
}
