/*
 * Handles the Retrofit replies that fill a CoinListDialog, with one class serving two requests
 * chosen by callbackType. Type 0 parses the body as a UserWalletIncomeModel and hands it to
 * CoinListDialog.updateIncomeViews, clearing the dialog's walletLoaded flag on success and failure
 * alike. Any other type parses a PortfolioResponseDTO, appends its symbol balances to the dialog's
 * coinList, and has the dialog's adapter show balances and redraw. Bodies are read as strings and
 * parsed with Gson. Nothing changes when the dialog has no activity or the body is null.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.elrevik.common.models.PortfolioResponseDTO;
import com.elrevik.common.models.UserWalletIncomeModel;

import kotlin.jvm.internal.Intrinsics;

import chat.ui.adapters.CoinListAdapter;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Collection;

public final class CoinDataCallback implements Callback<ResponseBody> {
    public final int callbackType;
    public final CoinListDialog dialog;

    // callbackType 0 loads the wallet income, any other value loads the portfolio balances
    public CoinDataCallback(CoinListDialog coinListDialog, int callbackType) {
        this.callbackType = callbackType;
        this.dialog = coinListDialog;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // For the portfolio request a failure leaves the dialog as it was; only the wallet request
        // resets walletLoaded.
        switch (callbackType) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                dialog.walletLoaded = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                break;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Object obj;
        switch (callbackType) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                CoinListDialog coinListDialog = dialog;
                // Cleared before any check, so walletLoaded is false after every wallet response,
                // including an empty or unparsable one.
                coinListDialog.walletLoaded = false;
                // A null getActivity() means the dialog is no longer attached, so its views are
                // left alone.
                if (coinListDialog.getActivity() != null && response.body() != null) {
                    obj = response.body();
                    try {
                        // string() reads the whole body at once; an IOException while reading is
                        // only printed and no view changes.
                        UserWalletIncomeModel userWalletIncomeModel = new Gson().fromJson(((ResponseBody) obj).string(), UserWalletIncomeModel.class);
                        if (userWalletIncomeModel != null) {
                            CoinListDialog.updateIncomeViews(dialog, userWalletIncomeModel);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (this.dialog.getActivity() != null && response.body() != null) {
                    obj = response.body();
                    try {
                        PortfolioResponseDTO portfolioResponseDTO = new Gson().fromJson(((ResponseBody) obj).string(), PortfolioResponseDTO.class);
                        // Balances are added only when the response, its data and a non-empty
                        // symbol_balance list are all present; for example, an empty list leaves
                        // coinList and the adapter untouched.
                        if (!(portfolioResponseDTO == null || portfolioResponseDTO.getData() == null || portfolioResponseDTO.getData().getSymbol_balance() == null || ((Collection) portfolioResponseDTO.getData().getSymbol_balance()).isEmpty())) {
                            // addAll appends to whatever coinList already holds rather than
                            // replacing it.
                            dialog.coinList.addAll((Collection) portfolioResponseDTO.getData().getSymbol_balance());
                            CoinListAdapter coinListAdapter = dialog.adapter;
                            if (coinListAdapter != null) {
                                // The flag is set before notifyDataSetChanged so the rebind
                                // already shows balances.
                                coinListAdapter.showUserBalance = true;
                                coinListAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
