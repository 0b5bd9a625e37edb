/*
 * Validates and submits a Paytm withdrawal when clicked. The amount text kept by the options
 * adapter is checked first, then the trimmed phone number from the view holder's input. If either
 * check fails, a short localized toast is shown and the click ends there. When both pass, it logs
 * an analytics event, asks the adapter's context, which must be a WithdrawActivity, to start a
 * PAYTM withdrawal, and then clears the amount in the adapter's fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.models.withdraw_models.WithDrawalType;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

public final class PaytmSubmitClickListener implements View.OnClickListener {

    public final WithdrawOptionsAdapter withdrawState;

    public final WithdrawalViewHolder paytmFragment;

    public PaytmSubmitClickListener(WithdrawOptionsAdapter withdrawOptionsAdapter, WithdrawalViewHolder withdrawalViewHolder) {
        this.withdrawState=withdrawOptionsAdapter;
        this.paytmFragment=withdrawalViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WithdrawOptionsAdapter withdrawOptionsAdapter = this.withdrawState;
        // The amount text must be non-empty and no larger than the withdrawable amount. A
        // non-numeric value makes Double.valueOf throw NumberFormatException, which is treated as
        // an invalid amount.
        boolean invalidAmount;
        try {
            // For example, text "150" against a withdrawable 100.0 is invalid, while an empty
            // string short-circuits before any parse.
            invalidAmount = withdrawOptionsAdapter.pendingBankName.length() == 0 || Double.valueOf(withdrawOptionsAdapter.pendingBankName) > withdrawOptionsAdapter.withdrawableAmount;
        } catch (NumberFormatException e) {
            invalidAmount = true;
        }
        if (invalidAmount) {
            Context context = withdrawOptionsAdapter.context;
            Toast.makeText(context, StringResolver.getString(R.string.pls_ent_valid_amt, context), Toast.LENGTH_SHORT).show();
            return;
        }
        WithdrawalViewHolder withdrawalViewHolder = this.paytmFragment;
        // Trimming means surrounding spaces do not make an otherwise valid number fail the mobile
        // check.
        String notifyText = withdrawalViewHolder.phoneInput.getText().toString().trim();
        withdrawOptionsAdapter.getClass();
        if (AppUtils.isValidMobileNumber(notifyText)) {
            PayBoardIndicApplication.logFirebaseEvent("withdraw_paytm_sumbit");
            ((WithdrawActivity) withdrawOptionsAdapter.context).startWithdrawal(withdrawOptionsAdapter.hasPendingOtp, Double.valueOf(withdrawOptionsAdapter.pendingBankName), withdrawalViewHolder.phoneInput.getText().toString().trim(), WithDrawalType.PAYTM, withdrawOptionsAdapter.pendingVpa, true, false);
            // Cleared only after the withdrawal call, so a failed validation above keeps the
            // entered amount.
            withdrawOptionsAdapter.fragment.clearAmount();
            return;
        }
        Context context = withdrawOptionsAdapter.context;
        Toast.makeText(context, StringResolver.getString(R.string.pls_ent_mobile_num, context), Toast.LENGTH_SHORT).show();
    }
}
