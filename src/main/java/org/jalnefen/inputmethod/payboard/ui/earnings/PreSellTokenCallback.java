/*
 * Handles the reply to the pre-sale data request for PreSaleFragment. Both outcomes stop when the
 * fragment has no activity, and otherwise hide the rootPanel progress view that the submit click
 * shows. A failed call passes a localized error text to PreSaleFragment.showRetry. A reply whose
 * body reports status 200 with data sets the fragment's amount, then fills the price, the
 * last-close and next-open dates, the holdings and the maximum-sell views from that data.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.MixedVariantBinding;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.PreSellRoviTokenResponse;
import com.elrevik.common.utils.ScrollStateAware;

import resources.ResourceLookup;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.background.StringResolver;

public final class PreSellTokenCallback implements Callback {
    /**
     * Read on every callback; its binding must be set before the reply arrives, or the callback
     * throws.
     */
    public final PreSaleFragment fragment;

    public PreSellTokenCallback(PreSaleFragment preSaleFragment) {
        this.fragment = preSaleFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        String str;
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        PreSaleFragment preSaleFragment = this.fragment;
        if (preSaleFragment.getActivity() == null) {
            return;
        }
        MixedVariantBinding binding = preSaleFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = binding.rootPanel;
        if (relativeLayout != null) {
            ViewUtils.hide(relativeLayout);
        }
        FragmentActivity activity = preSaleFragment.getActivity();
        // With no activity the message stays empty; it also stays empty when the application
        // context is not ScrollStateAware.
        if (activity == null) {
            str = "";
        } else {
            Context applicationContext = activity.getApplicationContext();
            str = "";
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                // The application's language strings are tried first; ResourceLookup.resolveString
                // is used only when they give null.
                str = StringResolver.resolve(applicationContext, R.string.oops_something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (str == null) {
                    str = ResourceLookup.resolveString(activity, R.string.oops_something_went_wrong, "context.resources.getString(resName)");
                }
            }
        }
        // A backslash followed by n in the message becomes a real line break before showRetry
        // displays it.
        PreSaleFragment.showRetry(preSaleFragment, StringsKt.replace(str, "\\n", "\n", false));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        PreSaleFragment preSaleFragment = this.fragment;
        if (preSaleFragment.getActivity() == null) {
            return;
        }
        MixedVariantBinding binding = preSaleFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = binding.rootPanel;
        if (relativeLayout != null) {
            ViewUtils.hide(relativeLayout);
        }
        // The body arrives already converted to PreSellRoviTokenResponse, so success is judged by
        // the status value inside it, not by the HTTP code.
        PreSellRoviTokenResponse preSellRoviTokenResponse = (PreSellRoviTokenResponse) apiResponse.body();
        // A null body, a status other than 200 or missing data ends here, with only the progress
        // view hidden.
        if (preSellRoviTokenResponse == null || preSellRoviTokenResponse.getHttpStatus() != 200L || preSellRoviTokenResponse.getData() == null) {
            return;
        }
        PreSellRoviTokenResponse.Data data = preSellRoviTokenResponse.getData();
        Intrinsics.checkNotNull(data);
        // Stored on the fragment and then read back to build the price text below.
        preSaleFragment.amount = data.getSellPrice();
        MixedVariantBinding binding2 = preSaleFragment.binding;
        if (binding2 != null) {
            TextView textViewLocalized = (TextViewLocalized) binding2.contentView;
            StringBuilder sb = new StringBuilder();
            FragmentActivity activity = preSaleFragment.getActivity();
            String str = "";
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                    str = StringResolver.resolve(applicationContext, R.string.rs_new, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                    if (str == null) {
                        str = ResourceLookup.resolveString(activity, R.string.rs_new, "context.resources.getString(resName)");
                    }
                }
            }
            // Shows the localized label, one space, then the amount; with an amount of 12.5 the
            // text ends in " 12.5". If no label resolves, the text starts with the space.
            textViewLocalized.setText(sb.append(StringsKt.replace(str, "\\n", "\n", false)).append(' ').append(preSaleFragment.amount).toString());
            PreSellRoviTokenResponse.Data data2 = preSellRoviTokenResponse.getData();
            Intrinsics.checkNotNull(data2);
            String lastTradingCloseTimeStamp = data2.getLastTradingCloseTimeStamp();
            MixedVariantBinding binding3 = preSaleFragment.binding;
            if (binding3 != null) {
                TextViewLocalized textViewLocalized2 = (TextViewLocalized) binding3.infoView;
                Intrinsics.checkNotNullExpressionValue(textViewLocalized2, "binding.ltcdValue");
                // Each date string goes to PreSaleFragment.setFormattedDate together with the view
                // it fills: the last close into infoView here, and the next open into captionView
                // below.
                PreSaleFragment.setFormattedDate(preSaleFragment, lastTradingCloseTimeStamp, textViewLocalized2);
                PreSellRoviTokenResponse.Data data3 = preSellRoviTokenResponse.getData();
                Intrinsics.checkNotNull(data3);
                String nextTradingOpenTimeStamp = data3.getNextTradingOpenTimeStamp();
                MixedVariantBinding binding4 = preSaleFragment.binding;
                if (binding4 != null) {
                    TextViewLocalized textViewLocalized3 = (TextViewLocalized) binding4.captionView;
                    Intrinsics.checkNotNullExpressionValue(textViewLocalized3, "binding.ntodValue");
                    PreSaleFragment.setFormattedDate(preSaleFragment, nextTradingOpenTimeStamp, textViewLocalized3);
                    MixedVariantBinding binding5 = preSaleFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = (TextViewLocalized) binding5.labelView;
                    PreSellRoviTokenResponse.Data data4 = preSellRoviTokenResponse.getData();
                    Intrinsics.checkNotNull(data4);
                    // Holdings and, below, the maximum sell amount are copied from the data as
                    // given.
                    textView.setText(data4.getCurrentHoldings());
                    MixedVariantBinding binding6 = preSaleFragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView maxSellView = (TextViewLocalized) binding6.extraView;
                    PreSellRoviTokenResponse.Data data5 = preSellRoviTokenResponse.getData();
                    Intrinsics.checkNotNull(data5);
                    maxSellView.setText(data5.getMaxSellAllowed());
                    // Normal end; the throws that follow are reached only when a re-read of
                    // binding finds it null.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
