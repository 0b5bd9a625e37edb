/*
 * Withdrawal screen for the wallet: onViewCreated binds views in initViews and then calls
 * reloadData, which asks the server whether a transaction password is set and hands the reply to a
 * TaskDispatcher. fetchWalletBalance requests withdrawal settings for the host activity's wallet
 * type through WithdrawSettingCallback, and showIncomeLimits draws monthly income rows from a
 * WithdrawOptionsDto; both are static and take the fragment as an argument. The public fields hold
 * views and state that ResponseHandler reads when a bank withdrawal completes, notably etAmount,
 * maxAmount, authResponse and options. When offline, both request paths show the retry layout
 * instead of calling the server.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.wallet.WalletType;
import com.elrevik.common.models.withdraw_models.AuthenticateResponse;
import com.elrevik.common.models.withdraw_models.WithdrawOptionsDto;
import com.elrevik.common.rest.PayBoardApi;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.Set;

import app.callbacks2.TaskDispatcher;
import network.RetrofitProvider;
import resources.ResourceUtils;
import app.background.StringResolver;

public class WithdrawFragment2 extends BaseLayoutFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE;
    public RelativeLayout layError, progressLayout;
    public TextView errorMsg;
    public Button btnRetry;
    public EditTextLocalized etAmount;
    public TextView tvAmount;
    public TextView tvMaxLimit;
    public RecyclerView mrecyclerView;
    public WithdrawOptionsAdapter limitsAdapter;
    /**
     * ResponseHandler kind 0 accepts an amount only if it is at most maxAmount, so while maxAmount
     * keeps its initial 0.0, every positive amount is rejected.
     */
    public double minAmount = -1.0, maxAmount = 0.0;
    public AuthenticateResponse authResponse;
    public WithdrawOptionsDto options;
    public ImageView iv_wallet_icon;
    public TextView tv_your_wallet_balance;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Hides any earlier error before retrying; with no activity nothing happens, and when offline
     * the retry layout is shown instead of sending a request.
     */
    public final void reloadData() {
        layError.setVisibility(View.GONE);
        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                progressLayout.setVisibility(View.VISIBLE);
                RetrofitProvider.forContext(getActivity()).create(PayBoardApi.class).isTransactionPasswordSet().enqueue(new TaskDispatcher(this, 7));
            } else {
                if (getActivity() != null) {
                    showError(StringResolver.resolve(R.string.oops_no_internet, getActivity()), true);
                }
            }
        }
    }

    private void initViews(View view) {
        iv_wallet_icon = view.findViewById(R.id.iv_wallet_type_icon);
        tv_your_wallet_balance = view.findViewById(R.id.tv_your_wallet_balance);
        // The wallet icon and balance line are filled only when the host is a WithdrawActivity;
        // the localized format string receives the activity's balance as its argument.
        if (getActivity() != null && getActivity() instanceof WithdrawActivity) {
            WithdrawActivity activity = (WithdrawActivity) getActivity();
            AppUtils.loadImageWithFallback(getActivity(), iv_wallet_icon, activity.walletIconUrl);
            tv_your_wallet_balance.setText(String.format(ResourceUtils.getLocalizedString(R.string.your_wallet_name_balance, getActivity()), activity.balance));
        }
        errorMsg = view.findViewById(R.id.tv_error_message_retry_layout);
        layError = view.findViewById(R.id.rl_retry);
        progressLayout = view.findViewById(R.id.rl_progress_bar);
        btnRetry = view.findViewById(R.id.btn_retry);
        // Both the retry button and the earn-in-wallet text route through onClick, which tells
        // them apart by view id.
        btnRetry.setOnClickListener(this);
        tvAmount = view.findViewById(R.id.tv_amount);
        TextView tvEarnInWallet = view.findViewById(R.id.tv_earn_wallet);
        tvEarnInWallet.setOnClickListener(this);
        etAmount = view.findViewById(R.id.wdl_amt);
        tvMaxLimit = view.findViewById(R.id.tv_alt_wdrl_maxlmt);
        etAmount.addTextChangedListener(new EarningsTextWatcher(this, 4));
        mrecyclerView = view.findViewById(R.id.wdrl_recycleview);
    }

    public static void fetchWalletBalance(WithdrawFragment2 instance, boolean resetMaxAmount) {
        if (instance.getActivity() != null) {
            if (AppUtils.isNetworkAvailable(instance.getActivity())) {
                instance.progressLayout.setVisibility(View.VISIBLE);
                PayBoardApi api = RetrofitProvider.forContext(instance.getActivity()).create(PayBoardApi.class);
                WalletType walletType = WalletType.WALLET;
                // The wallet type defaults to WALLET and is replaced by the activity's own when
                // the host is a WithdrawActivity. That value can be null, in which case only a
                // toast is shown and no settings are requested.
                if (instance.getActivity() instanceof WithdrawActivity) {
                    walletType = ((WithdrawActivity)instance.getActivity()).walletType;
                }
                if( walletType == null) {
                    Toast.makeText(instance.getActivity(), "wallet type is null", Toast.LENGTH_SHORT).show();
                } else {
                    api.getWithdrawalSettingsV2(walletType.name())
                            .enqueue(new WithdrawSettingCallback(instance, resetMaxAmount));
                }
            } else {
                instance.showError(StringResolver.resolve(R.string.oops_no_internet, instance.getActivity()), true);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_retry) {
            reloadData();
        } else if (id == R.id.tv_earn_wallet) {
            PayBoardIndicApplication.logFirebaseEvent("withdraw_how_to_earn_wallet");
            // The video plays only once options and its video id are present; before that, a tap
            // just logs the event.
            if (options != null && options.getVideoId() != null) {
                AppUtils.playYoutubeVideo(getActivity(), options.getVideoId());
            }
        }
    }



    public final void clearAmount() {
        etAmount.setText("");
    }


    /**
     * Reveals the retry button and error layout with msg; reloadData hides the layout again on
     * retry.
     */
    public final void showError(String msg, boolean showError) {
        btnRetry.setVisibility(View.VISIBLE);
        layError.setVisibility(View.VISIBLE);
        errorMsg.setText(msg);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.withdraw_wallet_screen;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        reloadData();
    }

    public static void showIncomeLimits(WithdrawFragment2 instance, WithdrawOptionsDto object) {
        try {
            // If any piece is missing (activity, view, DTO or its map), drawing is skipped and the
            // limits section keeps its previous state.
            if (instance.getActivity() != null && instance.getView() != null && object != null && object.getMonthlyIncomeMap() != null) {
                LinearLayout layLimitsParent = instance.getView().findViewById(R.id.lay_limits);
                View viewGray = instance.getView().findViewById(R.id.view_gray_1_1);
                // Old rows are removed first so repeated calls don't stack duplicates; one row per
                // map key is then added in the key set's iteration order.
                layLimitsParent.removeAllViews();
                Set<String> keys = object.getMonthlyIncomeMap().keySet();
                for (String key : keys) {
                    View view = LayoutInflater.from(instance.getActivity()).inflate(R.layout.item_withdraw_limit, layLimitsParent, false);
                    TextView title = view.findViewById(R.id.tvLimitKey);
                    TextView value = view.findViewById(R.id.tvLimitValue);
                    title.setText(key);
                    value.setText(object.getMonthlyIncomeMap().get(key));
                    layLimitsParent.addView(view);
                }
                layLimitsParent.setVisibility(View.VISIBLE);
                viewGray.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failure while building rows is printed and reported as an analytics event rather
            // than thrown.
            e.printStackTrace();
            PayBoardIndicApplication.logFirebaseEvent("wallet_income_set_exception");
        }
    }
}
