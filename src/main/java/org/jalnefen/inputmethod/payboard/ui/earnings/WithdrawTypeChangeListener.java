/*
 * Keeps the withdrawal-type radio buttons and the prompt text in step. Whenever a checked state
 * changes, the handler reads rb_bank directly and ignores its arguments.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.widget.CompoundButton;

import com.money91.R;

import text.LocalizedText;

public final class WithdrawTypeChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final WithdrawFragment fragment;

    public WithdrawTypeChangeListener(WithdrawFragment withdrawFragment) {
        this.fragment = withdrawFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When rb_bank is checked, the label shows the ID-entry prompt.
        if (this.fragment.rb_bank.isChecked()) {
            this.fragment.rb_bank.setChecked(true);
            this.fragment.tvEnterNumberText.setText(LocalizedText.resolve(R.string.enter_google_tez_id, this.fragment.getActivity()));
            return;
        }
        // Otherwise the other button is forced on, so a state with neither button checked always
        // resolves to it, with the phone-number prompt.
        this.fragment.rb_paytm.setChecked(true);
        this.fragment.tvEnterNumberText.setText(LocalizedText.resolve(R.string.enter_phone_number, this.fragment.getActivity()));
    }
}
