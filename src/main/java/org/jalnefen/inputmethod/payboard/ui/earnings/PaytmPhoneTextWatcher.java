/*
 * Keeps a withdrawal row's make-default checkbox in step with the phone number field. After each
 * edit the box is ticked only when the option is marked default and its stored phone number equals
 * the typed text, ignoring case. The other two TextWatcher callbacks do nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;

public final class PaytmPhoneTextWatcher implements TextWatcher {
    public final UserWithDrawalOptionsDTO dto;
    public final WithdrawalViewHolder holder;

    public PaytmPhoneTextWatcher(UserWithDrawalOptionsDTO userWithDrawalOptionsDTO, WithdrawalViewHolder withdrawalViewHolder) {
        this.dto = userWithDrawalOptionsDTO;
        this.holder = withdrawalViewHolder;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        UserWithDrawalOptionsDTO userWithDrawalOptionsDTO = this.dto;
        Boolean isDefault = userWithDrawalOptionsDTO.getDefault();
        WithdrawalViewHolder withdrawalViewHolder = this.holder;
        // A null default flag or a null stored number unticks the box. With a stored 9876543210,
        // typing 987654321 unticks it, and adding the final 0 ticks it again.
        if (isDefault == null || !userWithDrawalOptionsDTO.getDefault().booleanValue() || userWithDrawalOptionsDTO.getPaytmPhone() == null || !userWithDrawalOptionsDTO.getPaytmPhone().equalsIgnoreCase(editable.toString())) {
            withdrawalViewHolder.makeDefaultCheckBox.setChecked(false);
        } else {
            withdrawalViewHolder.makeDefaultCheckBox.setChecked(true);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
