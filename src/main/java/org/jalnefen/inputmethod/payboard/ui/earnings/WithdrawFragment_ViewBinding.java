/*
 * Binds WithdrawFragment's views from its inflated layout: each required view is found by id, cast
 * to its widget type and stored in the fragment's field. The withdraw button, terms link and retry
 * button also get a WithdrawClickListener with codes 0, 1 and 2 and are kept in this object's own
 * fields. It must run on the UI thread after the layout exists.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class WithdrawFragment_ViewBinding implements Unbinder {
    @UiThread
    public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
        // Butter Knife's findRequiredView and castView throw with the given field description when
        // a view is missing or has another type, so a layout change fails at binding time.
        target.rb_paytm = Utils.castView(
                Utils.findRequiredView(source, R.id.rb_paytm, "field 'rb_paytm'"), R.id.rb_paytm, "field 'rb_paytm'", RadioButton.class);
        target.rb_bank = Utils.castView(
                Utils.findRequiredView(source, R.id.rb_bank, "field 'rb_bank'"), R.id.rb_bank, "field 'rb_bank'", RadioButton.class);
        target.et_paytm_number = Utils.castView(
                Utils.findRequiredView(source, R.id.et_paytm_number, "field 'et_paytm_number'"), R.id.et_paytm_number, "field 'et_paytm_number'", EditText.class);
        target.et_amount = Utils.castView(
                Utils.findRequiredView(source, R.id.et_amount, "field 'et_amount'"), R.id.et_amount, "field 'et_amount'", EditText.class);
        // Click targets are first found as plain views so the same reference can be cast, stored
        // and given a listener.
        View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
        target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
        btnWithdrawView = view;
        // Code 0 marks the withdraw button; the terms link uses 1 and the retry button 2.
        view.setOnClickListener(new WithdrawClickListener(target,0));
        view = Utils.findRequiredView(source, R.id.tv_terms_conditions, "field 'tvTermsConditions' and method 'onClick'");
        target.tvTermsConditions = Utils.castView(view, R.id.tv_terms_conditions, "field 'tvTermsConditions'", TextView.class);
        tvTermsView = view;
        view.setOnClickListener(new WithdrawClickListener(target,1));
        target.tvEnterNumberText = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_paytm_number, "field 'tvEnterNumberText'"), R.id.tv_paytm_number, "field 'tvEnterNumberText'", TextView.class);
        target.rlProgressBar = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvMaxWithdrawAmount = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_max_withdraw_amount, "field 'tvMaxWithdrawAmount'"), R.id.tv_max_withdraw_amount, "field 'tvMaxWithdrawAmount'", TextView.class);
        target.tvErrorMessageRetryLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        view.setOnClickListener(new WithdrawClickListener(target, 2));
    }

    @Override
    public void unbind() {
    }

    /**
     * References to the three clickable views, each set once in the constructor.
     */
    public final View btnWithdrawView;
    public final View tvTermsView, btnRetryView;

}
