/*
 * Handles every click on a row of the withdrawal options list, with the action code deciding what
 * the click does: running the option's home action, switching bank account, opening or closing one
 * of three expandable panels, or submitting a withdrawal or a new bank or UPI account. The
 * listener reads and writes shared state on WithdrawOptionsAdapter (the options list, the typed
 * amount kept in pendingBankName, withdrawableAmount, pendingVpa and hasPendingOtp) and the open
 * flag of each UserWithDrawalOptionsDTO, then calls notifyDataSetChanged so rebinding reflects
 * those flags. Withdrawals go through startWithdrawal after casting the adapter's context to
 * WithdrawActivity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;
import com.elrevik.common.models.withdraw_models.WithDrawalType;
import com.elrevik.common.utils.AppConstants;

import java.util.Map;

import app.background.StringResolver;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class WithdrawOptionClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawOptionsAdapter adapter;
    public final UserWithDrawalOptionsDTO option;
    public final WithdrawalViewHolder views;

    public WithdrawOptionClickListener(WithdrawOptionsAdapter adapter, UserWithDrawalOptionsDTO option, WithdrawalViewHolder views, int action) {
        this.action = action;
        this.adapter = adapter;
        this.option = option;
        this.views = views;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Action 0 passes the option's type, click URL, event name, data map and mini-app
            // model to AppUtils.performHomeAction, with redeemContainer as the view.
            case 0: {
                Context context = adapter.context;
                View actionView = views.redeemContainer;
                HomeDataActionType type = option.getType();
                String clickUrl = option.getClickUrl();
                Map<String, String> dataMap = option.getDataMap();
                AppUtils.performHomeAction(context, actionView, option.getMiniAppModel(), type, clickUrl,
                        option.getEventName(), dataMap, true);
                return;
            }
            case 1:
                // Action 1 changes the bank account: it drops the saved account from the option,
                // shows the entry form and sets toDeleteFirst, so the next bank submit (action 3)
                // deletes the old account before adding the new one.
                PayBoardIndicApplication.logEvent("change_bank_text_click");
                option.setOpen(true);
                option.setAccountInformation(null);
                views.bankInfoLayout.setVisibility(View.GONE);
                views.bankLayout.setVisibility(View.VISIBLE);
                option.setToDeleteFirst(true);
                WithdrawOptionsAdapter.refreshOptionDetails(option, views, adapter);
                return;
            case 2:
                // Action 2 toggles the bank panel. Every option that is not a bank account is
                // marked closed first, and notifyDataSetChanged at the end rebinds rows from these
                // flags.
                for (UserWithDrawalOptionsDTO o : adapter.options) {
                    if (o.getWithDrawalType() != WithDrawalType.BANK_ACCOUNT) {
                        o.setOpen(false);
                    }
                }
                // Without a saved account, the form's visibility decides the toggle, and opening
                // the form also refreshes the option details; with a saved account, only the open
                // flag flips and the rebind shows the change.
                if (option.getAccountInformation() == null) {
                    views.bankInfoLayout.setVisibility(View.GONE);
                    View bankFormLayout = views.bankLayout;
                    ImageView bankArrow = views.bankArrow;
                    if (bankFormLayout.getVisibility() == View.VISIBLE) {
                        bankFormLayout.setVisibility(View.GONE);
                        bankArrow.setImageResource(R.drawable.arrow_lft);
                        option.setOpen(false);
                    } else {
                        bankFormLayout.setVisibility(View.VISIBLE);
                        bankArrow.setImageResource(R.drawable.arrow_up);
                        option.setOpen(true);
                        WithdrawOptionsAdapter.refreshOptionDetails(option, views, adapter);
                    }
                } else {
                    option.setOpen(!option.isOpen());
                }
                adapter.notifyDataSetChanged();
                return;
            // Action 3 submits the bank panel. Without a saved account, an amount that is
            // non-empty and at most withdrawableAmount either deletes the old bank account first,
            // when toDeleteFirst is set as action 1 does, or submits pendingAccountNumber. With a
            // saved account, the same check starts a bank withdrawal instead.
            case 3:
                if (option.getAccountInformation() == null) {
                    // The amount is parsed as a double here; a non-numeric entry throws
                    // NumberFormatException.
                    if (adapter.pendingBankName.length() != 0
                            && !(Double.valueOf(adapter.pendingBankName) > adapter.withdrawableAmount)) {
                        if (option.isToDeleteFirst()) {
                            PayBoardIndicApplication.logEvent("change_bank_api_call");
                            AppUtils.deleteAccount(AppConstants.UserAccountType.BANK, new ActionListener2(this, 3));
                        } else {
                            WithdrawOptionsAdapter.submitBankAccount(adapter, adapter.pendingAccountNumber, views, option);
                        }
                    } else {
                        Context context = adapter.context;
                        StringResolver.showToast(R.string.pls_ent_valid_amt, context, context, 0);
                    }
                    // The bank form is collapsed after any submit attempt, valid or not, so the
                    // panel closes even when only a toast was shown.
                    if (views.bankLayout.getVisibility() == View.VISIBLE) {
                        views.bankLayout.setVisibility(View.GONE);
                        views.bankArrow.setImageResource(R.drawable.arrow_lft);
                        option.setOpen(false);
                    }
                } else {
                    Context context = adapter.context;
                    if (!TextUtils.isEmpty(adapter.pendingBankName)) {
                        // Example: with withdrawableAmount 200, a typed 150 or 200 starts the
                        // withdrawal, while 250 or an empty field shows the pls_ent_valid_amt
                        // toast.
                        if (Double.valueOf(adapter.pendingBankName) <= adapter.withdrawableAmount) {
                            PayBoardIndicApplication.logEvent("withdraw_bank_click");
                            ((WithdrawActivity) context).startWithdrawal(adapter.hasPendingOtp, Double.valueOf(adapter.pendingBankName),
                                    null, WithDrawalType.BANK_ACCOUNT, adapter.pendingVpa, true, true);
                            // Only a started withdrawal clears the amount; the toast branches
                            // leave it in place.
                            adapter.fragment.clearAmount();
                        } else {
                            StringResolver.showToast(R.string.pls_ent_valid_amt, context, context, 0);
                        }
                    } else {
                        StringResolver.showToast(R.string.pls_ent_valid_amt, context, context, 0);
                    }
                }
                return;
            case 4:
                // Action 4 toggles the panel held in paytmLayout according to its current
                // visibility, after marking every option of another withdrawal type closed.
                PayBoardIndicApplication.logEvent("withdraw_paytm_click");
                for (UserWithDrawalOptionsDTO o : adapter.options) {
                    if (o.getWithDrawalType() != WithDrawalType.PAYTM) {
                        o.setOpen(false);
                    }
                }
                if (views.paytmLayout.getVisibility() == View.VISIBLE) {
                    views.paytmLayout.setVisibility(View.GONE);
                    views.paytmArrow.setImageResource(R.drawable.arrow_lft);
                    option.setOpen(false);
                } else {
                    views.paytmLayout.setVisibility(View.VISIBLE);
                    views.paytmArrow.setImageResource(R.drawable.arrow_up);
                    option.setOpen(true);
                }
                adapter.notifyDataSetChanged();
                return;
            case 5:
                // Action 5 submits the UPI panel. Without a saved account, it checks the amount
                // and then requires the typed UPI ID to be non-empty and to contain "@": for
                // example, "name@bank" passes, while "name" gets the pls_ent_your_upi_id toast. A
                // valid entry collapses the panel and either deletes the old UPI account first or
                // submits the new VPA.
                if (option.getAccountInformation() == null) {
                    Context context = adapter.context;
                    if (!TextUtils.isEmpty(adapter.pendingBankName)) {
                        if (Double.valueOf(adapter.pendingBankName) <= adapter.withdrawableAmount) {
                            String upiId = views.upiIdInput.getText().toString();
                            if (!TextUtils.isEmpty(upiId) && upiId.contains("@")) {
                                views.upiArrow.setImageResource(R.drawable.arrow_lft);
                                views.upiLayout.setVisibility(View.GONE);
                                if (option.isToDeleteFirst()) {
                                    PayBoardIndicApplication.logEvent("change_upi_api_call");
                                    AppUtils.deleteAccount(AppConstants.UserAccountType.UPI, new ActionListener2(this, 4));
                                } else {
                                    WithdrawOptionsAdapter.submitVpa(adapter, views);
                                }
                            } else {
                                StringResolver.showToast(R.string.pls_ent_your_upi_id, context, context, 0);
                            }
                        } else {
                            // Unlike the other amount checks, an amount over the limit here also
                            // clears the field, and the message goes through Toast directly rather
                            // than StringResolver.
                            adapter.fragment.clearAmount();
                            Toast.makeText(context, ResourceUtils.getString(R.string.pls_ent_valid_amt, context),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        StringResolver.showToast(R.string.pls_ent_valid_amt, context, context, 0);
                    }
                } else {
                    Context context = adapter.context;
                    // With a saved account, the same amount check starts a UPI withdrawal using
                    // pendingVpa.
                    if (!TextUtils.isEmpty(adapter.pendingBankName)) {
                        if (Double.valueOf(adapter.pendingBankName) <= adapter.withdrawableAmount) {
                            ((WithdrawActivity) context).startWithdrawal(adapter.hasPendingOtp, Double.valueOf(adapter.pendingBankName),
                                    null, WithDrawalType.UPI, adapter.pendingVpa, true, true);
                            adapter.fragment.clearAmount();
                        } else {
                            StringResolver.showToast(R.string.pls_ent_valid_amt, context, context, 0);
                        }
                    } else {
                        StringResolver.showToast(R.string.pls_ent_valid_amt, context, context, 0);
                    }
                }
                return;
            default:
                // Any other action toggles the UPI panel. A saved UPI ID is shown read-only with
                // the rgt_upi label; otherwise the input is editable and shows the ent_rgt_upi
                // label. Unlike action 4, this toggle follows the option's open flag rather than
                // the panel's visibility.
                PayBoardIndicApplication.logEvent("withdraw_upi_click");
                for (UserWithDrawalOptionsDTO o : adapter.options) {
                    if (o.getWithDrawalType() != WithDrawalType.UPI) {
                        o.setOpen(false);
                    }
                }
                if (option.getAccountInformation() != null) {
                    views.upiIdInput.setText(option.getAccountInformation());
                    views.upiIdInput.setEnabled(false);
                    String label = ResourceUtils.getString(R.string.rgt_upi, PayBoardIndicApplication.getInstance());
                    views.upiRightText.setText(label);
                } else {
                    views.upiIdInput.setEnabled(true);
                    String label = ResourceUtils.getString(R.string.ent_rgt_upi, PayBoardIndicApplication.getInstance());
                    views.upiRightText.setText(label);
                }
                if (option.isOpen()) {
                    views.upiLayout.setVisibility(View.GONE);
                    views.upiArrow.setImageResource(R.drawable.arrow_lft);
                    option.setOpen(false);
                } else {
                    views.upiLayout.setVisibility(View.VISIBLE);
                    views.upiArrow.setImageResource(R.drawable.arrow_up);
                    option.setOpen(true);
                }
                adapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * This constructor matches the other one, but takes views and option in the opposite order.
     */
    public WithdrawOptionClickListener(WithdrawOptionsAdapter adapter, WithdrawalViewHolder views, UserWithDrawalOptionsDTO option, int action) {
        this.action = action;
        this.adapter = adapter;
        this.views = views;
        this.option = option;
    }
}
