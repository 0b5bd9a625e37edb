/*
 * Handles taps on the estimate calculator screen in two modes. Mode 0 is a retry action: it sets
 * isFirstLaunch, hides the relativeHeader panel and calls refreshContent. Any other mode is the
 * calculate action. It checks the five EditText fields in a fixed order and stops at the first
 * empty one with a toast. If the network is available, it then clears isFirstLaunch, shows the
 * progress panel and enqueues an EstimateCalculationRequestDTO built from the parsed field values,
 * with EstimateCallback in mode 0 handling the reply. isFirstLaunch acts as a lock shared with
 * that callback: it is false while a request is in flight, so further taps do nothing until the
 * callback sets it back.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import network.RetrofitProvider;
import app.ui.binding.AdLayoutBinding;
import com.money91.R;
import com.elrevik.common.models.EstimateCalculationRequestDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * One listener class for two buttons; the mode passed at construction picks the action.
 */
final public class EstimateClickListener implements View.OnClickListener {
    /**
     * 0 selects retry; every other value selects calculate.
     */
    public final int mode;
    public final EstimateCalculatorFragment fragment;


    public EstimateClickListener(EstimateCalculatorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        switch (this.mode){
            case 0:{

                int i = EstimateCalculatorFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EstimateCalculatorFragment estimateCalculatorFragment = this.fragment;
                // Set to true so that a calculate tap after the retry is accepted, even if an
                // earlier request left the lock cleared.
                estimateCalculatorFragment.isFirstLaunch = true;
                AdLayoutBinding adLayoutBinding = estimateCalculatorFragment.binding;
                if (adLayoutBinding != null) {
                    RelativeLayout relativeLayout = adLayoutBinding.relativeHeader;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlRetry");
                    ViewUtils.hide(relativeLayout);
                    // The retry panel is hidden before refreshContent is called; the fragment does
                    // the reload.
                    this.fragment.refreshContent();
                    return;
                }
                // Reached only when binding is null; it throws rather than returning.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default:{
                int i2 = EstimateCalculatorFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EstimateCalculatorFragment estimateCalculatorFragment2 = this.fragment;
                // A false flag means a calculation is still pending, so the tap falls through to
                // the final else and does nothing.
                if (estimateCalculatorFragment2.isFirstLaunch) {
                    AdLayoutBinding adLayoutBinding2 = estimateCalculatorFragment2.binding;
                    if (adLayoutBinding2 != null) {
                        // Validation order is fixed: inputField, searchField, linearExtra,
                        // inputField2, relativeContent, each with its own error string. Only the
                        // first empty field is reported; for example, with the first two filled
                        // and linearExtra empty, only the trading error toast appears.
                        if (TextUtils.isEmpty(((EditText) adLayoutBinding2.inputField).getText().toString())) {
                            // Without an attached activity, the missing value is not reported and
                            // the tap ends quietly.
                            FragmentActivity activity = this.fragment.getActivity();
                            if (activity != null) {
                                String message = this.fragment.getString(R.string.m91_rewards_spent_on_gaming_error);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.m91_r…ds_spent_on_gaming_error)");
                                ViewUtils.showToast(activity, message);
                                return;
                            }
                            return;
                        }
                        AdLayoutBinding adLayoutBinding3 = this.fragment.binding;
                        if (adLayoutBinding3 != null) {
                            // Second check: the gaming amount field.
                            if (TextUtils.isEmpty(((EditText) adLayoutBinding3.searchField).getText().toString())) {
                                FragmentActivity activity = this.fragment.getActivity();
                                if (activity != null) {
                                    String message = this.fragment.getString(R.string.amount_spent_on_gaming_error);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.amount_spent_on_gaming_error)");
                                    ViewUtils.showToast(activity, message);
                                    return;
                                }
                                return;
                            }
                            AdLayoutBinding adLayoutBinding4 = this.fragment.binding;
                            if (adLayoutBinding4 != null) {
                                // Third check: the trading volume field.
                                if (TextUtils.isEmpty(((EditText) adLayoutBinding4.linearExtra).getText().toString())) {
                                    FragmentActivity activity = this.fragment.getActivity();
                                    if (activity != null) {
                                        String message = this.fragment.getString(R.string.buy_sell_amount_volume_on_trading_error);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.buy_s…_volume_on_trading_error)");
                                        ViewUtils.showToast(activity, message);
                                        return;
                                    }
                                    return;
                                }
                                AdLayoutBinding adLayoutBinding5 = this.fragment.binding;
                                if (adLayoutBinding5 != null) {
                                    // Fourth check: the rewards spent on other utilities.
                                    if (TextUtils.isEmpty(((EditText) adLayoutBinding5.inputField2).getText().toString())) {
                                        FragmentActivity activity = this.fragment.getActivity();
                                        if (activity != null) {
                                            String message = this.fragment.getString(R.string.m91_rewards_spent_on_other_utilities_error);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.m91_r…on_other_utilities_error)");
                                            ViewUtils.showToast(activity, message);
                                            return;
                                        }
                                        return;
                                    }
                                    AdLayoutBinding adLayoutBinding6 = this.fragment.binding;
                                    if (adLayoutBinding6 != null) {
                                        // Last check; once it passes, the branch below sends the
                                        // request.
                                        if (TextUtils.isEmpty(((EditText) adLayoutBinding6.relativeContent).getText().toString())) {
                                            FragmentActivity activity = this.fragment.getActivity();
                                            if (activity != null) {
                                                String message = this.fragment.getString(R.string.amount_spent_on_other_utilities_error);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.amoun…on_other_utilities_error)");
                                                ViewUtils.showToast(activity, message);
                                                return;
                                            }
                                            return;
                                        } else if (this.fragment.getActivity() != null) {
                                            // With no network, control goes to the toast after
                                            // this block and isFirstLaunch stays true, so the user
                                            // can tap again.
                                            if (AppUtils.isNetworkAvailable(this.fragment.getActivity())) {
                                                EstimateCalculatorFragment estimateCalculatorFragment8 = this.fragment;
                                                // Cleared before the request so a second tap while
                                                // waiting is ignored; EstimateCallback sets it back
                                                // when the reply or failure arrives.
                                                estimateCalculatorFragment8.isFirstLaunch = false;
                                                AdLayoutBinding adLayoutBinding7 = estimateCalculatorFragment8.binding;
                                                if (adLayoutBinding7 != null) {
                                                    RelativeLayout relativeLayout2 = adLayoutBinding7.relativeFooter;
                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.rlProgressBar");
                                                    // The progress panel stays up until EstimateCallback hides it.
                                                    relativeLayout2.setVisibility(View.VISIBLE);
                                                    AdLayoutBinding adLayoutBinding8 = this.fragment.binding;
                                                    if (adLayoutBinding8 != null) {
                                                        try {
                                                        // The request order is inputField, searchField,
                                                        // linearExtra, inputField2, relativeContent, matching
                                                        // the order the prefill in EstimateCallback fills
                                                        // them.
                                                        Double valueOf = Double.valueOf(Double.parseDouble(((EditText) adLayoutBinding8.inputField).getText().toString()));
                                                        AdLayoutBinding adLayoutBinding9 = this.fragment.binding;
                                                        if (adLayoutBinding9 != null) {
                                                            // parseDouble accepts leading and trailing spaces,
                                                            // so a field holding " 12 " parses as 12.0.
                                                            Double valueOf2 = Double.valueOf(Double.parseDouble(((EditText) adLayoutBinding9.searchField).getText().toString()));
                                                            AdLayoutBinding adLayoutBinding10 = this.fragment.binding;
                                                            if (adLayoutBinding10 != null) {
                                                                Double valueOf3 = Double.valueOf(Double.parseDouble(((EditText) adLayoutBinding10.linearExtra).getText().toString()));
                                                                AdLayoutBinding adLayoutBinding11 = this.fragment.binding;
                                                                if (adLayoutBinding11 != null) {
                                                                    Double valueOf4 = Double.valueOf(Double.parseDouble(((EditText) adLayoutBinding11.inputField2).getText().toString()));
                                                                    AdLayoutBinding adLayoutBinding12 = this.fragment.binding;
                                                                    if (adLayoutBinding12 != null) {
                                                                        // enqueue runs the call asynchronously. The callback
                                                                        // is built with mode 0 so that it parses an
                                                                        // EstimateCalculationResponseDTO. The fifth value is
                                                                        // parsed inline from relativeContent as the last
                                                                        // constructor argument.
                                                                        RetrofitProvider.getRetrofit(this.fragment.getActivity())
                                                                                .create(PayBoardApi.class).estimateBurnCalculation(new EstimateCalculationRequestDTO(valueOf, valueOf2, valueOf3, valueOf4, Double.valueOf(Double.parseDouble(((EditText) adLayoutBinding12.relativeContent).getText().toString())))).enqueue(new EstimateCallback(this.fragment, 0));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        } catch (NumberFormatException e) {
                                                            // Text that is not a number, such as 12a or a lone
                                                            // dot, throws in one of the parses above. The lock
                                                            // is reopened and the progress panel hidden, so the
                                                            // screen returns to an editable state with no
                                                            // message.
                                                            estimateCalculatorFragment8.isFirstLaunch = true;
                                                            ViewUtils.hide(relativeLayout2);
                                                            return;
                                                        }
                                                    }
                                                    // Reached only if binding became null between the
                                                    // reads above.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // No-network path: shows a localized message as a
                                            // short toast.
                                            FragmentActivity requireActivity = this.fragment.getActivity();
                                            Context context = this.fragment.getContext();
                                            // Stays empty unless the application context resolves
                                            // a text.
                                            String str = "";
                                            if (context != null) {
                                                Context applicationContext = context.getApplicationContext();
                                                // The cast below expects the application context to
                                                // be a PayBoardIndicApplication as well as
                                                // ScrollStateAware.
                                                if (!(applicationContext == null || !(applicationContext instanceof ScrollStateAware))) {
                                                    // Prefer the app's localized text, fall back to the bundled resource
                                                    String localized = StringResolver.getLocalizedString(applicationContext, R.string.oops_no_internet, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                                    if (localized == null) {
                                                        localized = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.oops_no_internet, "context.resources.getString(resName)");
                                                    }
                                                    str = localized;
                                                }
                                                // Turns each two-character backslash-n sequence into
                                                // a real newline.
                                                str = StringsKt.replace(str, "\\n", "\n", false);
                                            }
                                            Toast.makeText(requireActivity, str, Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            return;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // isFirstLaunch is false, meaning a request is in flight, so nothing happens.
                    return;
                }
            }
        }
    }


}
