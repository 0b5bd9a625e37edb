/*
 * Holds the child views for one withdrawal option row and looks up only those that belong to the
 * option's WithDrawalType. The constructor reads the option at index i from the adapter's options
 * list, switches on its type and fills one group of fields. Every field outside that group stays
 * null. Code that binds the row must therefore touch only the fields matching the row's type. A
 * null type, or a type outside the four handled cases, leaves every field null.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;
import com.elrevik.common.models.withdraw_models.WithDrawalType;

public final class WithdrawalViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only for BANK_ACCOUNT, like bankArrow, bankNameSpinner, the three bank inputs, both bank
     * buttons, bankContainer, bankTransferText and bankSourceIcon.
     */
    public ConstraintLayout bankInfoLayout;
    public ImageView bankArrow;
    public Spinner bankNameSpinner;
    public EditTextLocalized bankUserNameInput;
    public EditTextLocalized accountNumberInput;
    public EditTextLocalized ifscInput;
    public Button bankWithdrawButton;
    public Button bankSubmitButton;
    /**
     * Set only for BANK_ACCOUNT.
     */
    public EditTextLocalized infoInput;
    /**
     * Set for BANK_ACCOUNT and UPI and left null for PAYTM and REDEEM.
     */
    public TextView editText;
    /**
     * noteText, together with makeDefaultLayout and makeDefaultCheckBox, is set for BANK_ACCOUNT,
     * PAYTM and UPI, each time from the same IDs.
     */
    public TextView noteText;
    public LinearLayout makeDefaultLayout;
    public CheckBox makeDefaultCheckBox;
    /**
     * Set only for UPI, as are upiArrow, upiIdInput, upiWithdrawButton, upiContainer,
     * upiSourceIcon, upiTransferText and upiRightText.
     */
    public ConstraintLayout upiLayout;
    public ImageView upiArrow;
    public EditTextLocalized upiIdInput;
    public Button upiWithdrawButton;
    /**
     * noteTextSecond, makeDefaultLayout2 and makeDefaultCheckBox2 are set only for BANK_ACCOUNT.
     */
    public TextView noteTextSecond;
    public LinearLayout makeDefaultLayout2;
    public CheckBox makeDefaultCheckBox2;
    /**
     * Set only for PAYTM, as are phoneInput, paytmWithdrawButton, paytmLayout, paytmContainer,
     * paytmSourceIcon and paytmText.
     */
    public ImageView paytmArrow;
    public EditTextLocalized phoneInput;
    public Button paytmWithdrawButton;
    /**
     * redeemContainer, redeemIcon and redeemTransferText are the only fields the REDEEM case sets.
     */
    public View redeemContainer;
    public ImageView redeemIcon;
    public TextView redeemTransferText;
    public ConstraintLayout paytmLayout;
    public ConstraintLayout bankLayout;
    public View bankContainer;
    public ImageView upiSourceIcon;
    public TextView upiTransferText;
    public TextView upiRightText;
    public View upiContainer;
    public ImageView paytmSourceIcon;
    public TextView paytmText;
    public View paytmContainer;
    public ImageView bankSourceIcon;
    public TextView bankTransferText;

    public WithdrawalViewHolder(WithdrawOptionsAdapter withdrawOptionsAdapter, View view, int i) {
        super(view);
        // i must be a valid position in options. The type is read from that entry once, here, and
        // decides which views this holder will ever hold.
        UserWithDrawalOptionsDTO userWithDrawalOptionsDTO = withdrawOptionsAdapter.options.get(i);
        WithDrawalType withDrawalType = userWithDrawalOptionsDTO.getWithDrawalType();
        // Guards the switch, which throws a NullPointerException on a null enum value. When the
        // option has no type, nothing is looked up.
        if (withDrawalType != null && view != null) {
            switch (withDrawalType) {
                case BANK_ACCOUNT:
                    // findViewById returns null for an ID absent from this item's layout, so a
                    // field can be null even in its matching case. The casts assume each ID
                    // belongs to a view of the declared class.
                    this.bankLayout = (ConstraintLayout) view.findViewById(R.id.lay_bank_field);
                    this.bankInfoLayout = (ConstraintLayout) view.findViewById(R.id.lay_bank_field_info);
                    this.bankArrow = view.findViewById(R.id.arrow_bank_lft);
                    this.bankNameSpinner = (Spinner) view.findViewById(R.id.bank_name_spi);
                    this.bankUserNameInput = (EditTextLocalized) view.findViewById(R.id.et_bank_user_name);
                    this.accountNumberInput = (EditTextLocalized) view.findViewById(R.id.et_acc_no);
                    this.ifscInput = (EditTextLocalized) view.findViewById(R.id.et_ifcs_code);
                    this.bankWithdrawButton = view.findViewById(R.id.btn_bank_withdraw);
                    this.bankSubmitButton = view.findViewById(R.id.btn_bank_withdraw_submit);
                    this.bankContainer = view.findViewById(R.id.bank_container);
                    this.bankTransferText = (TextView) view.findViewById(R.id.tv_bank_trf);
                    this.bankSourceIcon = (ImageView) view.findViewById(R.id.img_bank_source);
                    this.infoInput = (EditTextLocalized) view.findViewById(R.id.et_info);
                    this.editText = (TextView) view.findViewById(R.id.tv_edit);
                    this.noteText = (TextView) view.findViewById(R.id.tv_note);
                    this.noteTextSecond = (TextView) view.findViewById(R.id.tv_note2);
                    this.makeDefaultLayout = (LinearLayout) view.findViewById(R.id.ll_make_default);
                    this.makeDefaultCheckBox = (CheckBox) view.findViewById(R.id.cb_make_default);
                    this.makeDefaultLayout2 = (LinearLayout) view.findViewById(R.id.ll_make_default2);
                    this.makeDefaultCheckBox2 = (CheckBox) view.findViewById(R.id.cb_make_default2);
                    return;
                case PAYTM:
                    this.paytmArrow = (ImageView) view.findViewById(R.id.paytm_lft_arrow);
                    this.phoneInput = (EditTextLocalized) view.findViewById(R.id.et_phone_no);
                    this.paytmWithdrawButton = view.findViewById(R.id.btn_paytm_withdraw);
                    this.paytmLayout = (ConstraintLayout) view.findViewById(R.id.lay_pay_field);
                    this.paytmContainer = view.findViewById(R.id.paytm_container);
                    this.paytmSourceIcon = (ImageView) view.findViewById(R.id.img_source);
                    this.paytmText = (TextView) view.findViewById(R.id.tv_paytm);
                    this.noteText = (TextView) view.findViewById(R.id.tv_note);
                    this.makeDefaultLayout = (LinearLayout) view.findViewById(R.id.ll_make_default);
                    this.makeDefaultCheckBox = (CheckBox) view.findViewById(R.id.cb_make_default);
                    return;
                case UPI:
                    this.upiLayout = (ConstraintLayout) view.findViewById(R.id.lay_upi_field);
                    this.upiArrow = (ImageView) view.findViewById(R.id.arrow_upi_lft);
                    this.upiIdInput = (EditTextLocalized) view.findViewById(R.id.wdl_upi_id);
                    this.upiWithdrawButton = view.findViewById(R.id.btn__upi_withdraw);
                    this.upiContainer = view.findViewById(R.id.upi_container);
                    this.upiSourceIcon = (ImageView) view.findViewById(R.id.img_upi_source);
                    this.upiTransferText = (TextView) view.findViewById(R.id.tv_upi_trf);
                    this.upiRightText = (TextView) view.findViewById(R.id.tv_upi_rgt);
                    this.editText = (TextView) view.findViewById(R.id.tv_edit);
                    this.noteText = (TextView) view.findViewById(R.id.tv_note);
                    this.makeDefaultLayout = (LinearLayout) view.findViewById(R.id.ll_make_default);
                    this.makeDefaultCheckBox = (CheckBox) view.findViewById(R.id.cb_make_default);
                    return;
                case REDEEM:
                    this.redeemTransferText = (TextView) view.findViewById(R.id.tv_redeem_trf);
                    this.redeemIcon = (ImageView) view.findViewById(R.id.img_redeem);
                    this.redeemContainer = view.findViewById(R.id.redeem_container);
                    return;
                // Any other type binds no views.
                default:
                    return;
            }
        }
    }
}
