/*
 * One click handler serves two buttons of PreSaleFragment, chosen by the position value. Position
 * 0 re-enables the fragment, hides the retry panel and reloads the pre-sale data. Any other
 * position submits the typed amount as an exchange request. An empty field gets an alert dialog;
 * otherwise the isActive flag and a network check gate the request. The flag is cleared while the
 * request is pending and restored if the amount does not parse.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.MixedVariantBinding;

import app.callbacks2.TaskDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.ProcessRoviExchangeDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import resources.ResourceLookup;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import app.background.StringResolver;

public final class RetryOrSubmitClickListener implements View.OnClickListener {
    // 0 retries loading the sell data, any other value submits the entered amount
    public final int position;
    /**
     * Read on each click; its binding must be set by then, or the click throws.
     */
    public final PreSaleFragment fragment;

    public RetryOrSubmitClickListener(PreSaleFragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        int i = this.position;
        PreSaleFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Re-enabled before reloading, so the next submit is accepted.
                fragment.isActive = true;
                MixedVariantBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // holderView is cast to RelativeLayout and is the retry panel that is hidden
                // before reloading.
                RelativeLayout relativeLayout = (RelativeLayout) binding.holderView;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlRetry");
                ViewUtils.hide(relativeLayout);
                fragment.loadPreSaleData();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.getActivity() == null) {
                    return;
                }
                MixedVariantBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (TextUtils.isEmpty(String.valueOf(((EditTextLocalized) binding2.actionView).getText()))) {
                    FragmentActivity activity = fragment.getActivity();
                    FragmentActivity activity2 = fragment.getActivity();
                    // The message stays empty when there is no activity or the application context
                    // is not ScrollStateAware.
                    if (activity2 == null) {
                        str = "";
                    } else {
                        Context applicationContext = activity2.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            str = StringResolver.resolve(applicationContext, R.string.rovi_token_error, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (str == null) {
                                str = ResourceLookup.resolveString(activity2, R.string.rovi_token_error, "context.resources.getString(resName)");
                            }
                        } else {
                            str = "";
                        }
                    }
                    DialogUtils.showAlertDialog(activity, null, StringsKt.replace(str, "\\n", "\n", false));
                } else if (fragment.isActive && fragment.getActivity() != null) {
                    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                        // Cleared before sending, so repeated taps send only one request.
                        fragment.isActive = false;
                        MixedVariantBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressView = binding3.rootPanel;
                        Intrinsics.checkNotNullExpressionValue(progressView, "binding.rlProgressBar");
                        // Shows the same rootPanel progress view that PreSellTokenCallback hides.
                        progressView.setVisibility(View.VISIBLE);
                        MixedVariantBinding binding4 = fragment.binding;
                        if (binding4 != null) {
                            double amount;
                            try {
                                // Text such as 1.2.3 fails to parse; the catch restores isActive
                                // and hides the progress view, so the user can correct the entry
                                // and submit again.
                                amount = Double.parseDouble(String.valueOf(((EditTextLocalized) binding4.actionView).getText()));
                            } catch (NumberFormatException e) {
                                fragment.isActive = true;
                                progressView.setVisibility(View.GONE);
                                return;
                            }
                            ProcessRoviExchangeDTO processRoviExchangeDTO = new ProcessRoviExchangeDTO(amount);
                            // The request runs asynchronously, and its reply goes to a
                            // TaskDispatcher built with the fragment and the value 4.
                            RetrofitProvider.from(fragment.getActivity()).create(PayBoardApi.class).processRoviExchange(processRoviExchangeDTO).enqueue(new TaskDispatcher(fragment, 4));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FragmentActivity activity = fragment.getActivity();
                    String message = "";
                    Context context = fragment.getContext();
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            message = StringResolver.resolve(applicationContext, R.string.oops_no_internet, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (message == null) {
                                message = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.oops_no_internet, "context.resources.getString(resName)");
                            }
                        }
                    }
                    // Without a network a toast is shown, with each backslash followed by n turned
                    // into a line break, and isActive is left unchanged.
                    Toast.makeText(activity, StringsKt.replace(message, "\\n", "\n", false), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
        }
    }
}
