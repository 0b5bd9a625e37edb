/*
 * Fills the withdraw-status bottom sheet from a Retrofit withdraw-logs call. Both callbacks first
 * return when the sheet has no activity. They then write into the sheet's binding, throwing
 * Kotlin's uninitialized-property exception if that binding was never set, and hide the progress
 * bar. A failed call or a missing body shows a localized something-went-wrong text. A body sets
 * the ETA caption, either lists the payment logs or shows a no-entries text, and toggles the retry
 * row. Localized texts come from the application's language-string map, with the string resource
 * as fallback.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.wallet.UserPaymentLogDTO;
import com.elrevik.common.models.wallet.WithdrawLogsResponse;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.Arrays;
import java.util.List;

import app.ui.binding.MixedVariantBinding;
import kotlin.text.StringsKt;
import app.background.StringResolver;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import resources.ResourceLookup;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawLogsCallback implements Callback<WithdrawLogsResponse> {
    /**
     * Bottom sheet whose binding and host activity both callbacks read.
     */
    public final WithdrawStatusBottomSheet fragment;

    public WithdrawLogsCallback(WithdrawStatusBottomSheet withdrawStatusBottomSheet) {
        this.fragment = withdrawStatusBottomSheet;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        WithdrawStatusBottomSheet withdrawStatusBottomSheet = this.fragment;
        if (withdrawStatusBottomSheet.getActivity() == null) {
            return;
        }
        MixedVariantBinding sellTokenBinding = withdrawStatusBottomSheet.binding;
        if (sellTokenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextViewLocalized) sellTokenBinding.holderView;
        FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
        String str = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                String string = StringResolver.lookupString(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (string == null) {
                    // Resource fallback when the language map has no entry for this string.
                    string = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
                str = StringsKt.replace(string, "\\n", "\n", false);
            }
        }
        textView.setText(str);
        MixedVariantBinding sellTokenBinding2 = withdrawStatusBottomSheet.binding;
        if (sellTokenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) sellTokenBinding2.labelView).setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        WithdrawStatusBottomSheet withdrawStatusBottomSheet = this.fragment;
        if (withdrawStatusBottomSheet.getActivity() == null) {
            return;
        }
        MixedVariantBinding sellTokenBinding = withdrawStatusBottomSheet.binding;
        if (sellTokenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) sellTokenBinding.labelView).setVisibility(View.GONE);
        // An unsuccessful HTTP response also has a null body, so it takes the same error path as
        // an empty success.
        Object body = response.body();
        try {
            if (body == null) {
                MixedVariantBinding sellTokenBinding2 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = (TextViewLocalized) sellTokenBinding2.holderView;
                FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
                String str = "";
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        // Looks the string up directly in languageStrings, keyed by the resource's
                        // entry name, with the resource text as fallback.
                        String string = ((PayBoardIndicApplication) applicationContext).languageStrings.get(applicationContext.getResources().getResourceEntryName(R.string.something_went_wrong));
                        if (string == null) {
                            string = activity.getResources().getString(R.string.something_went_wrong);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resName)");
                        }
                        str = StringsKt.replace(string, "\\n", "\n", false);
                    }
                }
                textView.setText(str);
                return;
            }
            // ETA caption: the localized template is filled with the server's ETA text, then
            // handed to AppUtils.boldHighlight together with that ETA text. For example, a
            // template "Expected by %s" with ETA "Friday" gives "Expected by Friday".
            if (!TextUtils.isEmpty(((WithdrawLogsResponse) body).getEtaMessage())) {
                Context activity = withdrawStatusBottomSheet.getActivity();
                String etaFormat;
                if (activity == null) {
                    // With no activity the template is empty, so the caption becomes an empty
                    // string.
                    etaFormat = "";
                } else {
                    Context applicationContext = activity.getApplicationContext();
                    String localized;
                    if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                        localized = "";
                    } else {
                        localized = ((PayBoardIndicApplication) applicationContext).languageStrings.get(applicationContext.getResources().getResourceEntryName(R.string.withdraw_eta_date_message));
                        if (localized == null) {
                            localized = activity.getResources().getString(R.string.withdraw_eta_date_message);
                            Intrinsics.checkNotNullExpressionValue(localized, "context.resources.getString(resName)");
                        }
                    }
                    etaFormat = StringsKt.replace(localized, "\\n", "\n", false);
                }
                // Arrays.copyOf only copies the one-element argument array. A template without a
                // placeholder ignores the ETA, and a malformed one throws into the catch below.
                String format = String.format(etaFormat, Arrays.copyOf(new Object[]{((WithdrawLogsResponse) body).getEtaMessage()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                MixedVariantBinding sellTokenBinding3 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding3.captionView).setText(AppUtils.boldHighlight(format, ((WithdrawLogsResponse) body).getEtaMessage()));
                MixedVariantBinding sellTokenBinding4 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding4.captionView).setVisibility(View.VISIBLE);
            } else {
                // No ETA: the caption is cleared and removed from the layout.
                MixedVariantBinding sellTokenBinding5 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding5.captionView).setText("");
                MixedVariantBinding sellTokenBinding6 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding6.captionView).setVisibility(View.GONE);
            }
            List<UserPaymentLogDTO> userPaymentLogs = ((WithdrawLogsResponse) body).getUserPaymentLogs();
            // A null log list throws NullPointerException here, which the catch turns into the
            // error text.
            Intrinsics.checkNotNull(userPaymentLogs);
            // Empty list: holderView carries the no-entries text and no adapter is set.
            if (userPaymentLogs.isEmpty()) {
                MixedVariantBinding sellTokenBinding7 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = (TextViewLocalized) sellTokenBinding7.holderView;
                FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
                String message = "";
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        String localized = ((PayBoardIndicApplication) applicationContext).languageStrings.get(applicationContext.getResources().getResourceEntryName(R.string.no_entries_found_in_withdraw_status));
                        if (localized == null) {
                            localized = activity.getResources().getString(R.string.no_entries_found_in_withdraw_status);
                            Intrinsics.checkNotNullExpressionValue(localized, "context.resources.getString(resName)");
                        }
                        message = StringsKt.replace(localized, "\\n", "\n", false);
                    }
                }
                textView.setText(message);
            } else {
                MixedVariantBinding sellTokenBinding8 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) sellTokenBinding8.contentView;
                FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
                // The adapter is built only while an activity exists; otherwise the list gets a
                // null adapter.
                recyclerView.setAdapter(activity != null ? new WithdrawStatusAdapter(activity, ((WithdrawLogsResponse) body).getUserPaymentLogs()) : null);
            }
            // showRetry shows the divider and the retry group. Otherwise the divider turns
            // INVISIBLE, keeping its space, and the group turns GONE.
            if (((WithdrawLogsResponse) body).getShowRetry()) {
                MixedVariantBinding sellTokenBinding9 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sellTokenBinding9.dividerView.setVisibility(View.VISIBLE);
                MixedVariantBinding sellTokenBinding10 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) sellTokenBinding10.groupLayout).setVisibility(View.VISIBLE);
            } else {
                MixedVariantBinding sellTokenBinding11 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sellTokenBinding11.dividerView.setVisibility(View.INVISIBLE);
                MixedVariantBinding sellTokenBinding12 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) sellTokenBinding12.groupLayout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in the body handling puts the error text into holderView. UI changes
            // made before the throw, such as a caption already set, stay in place.
            e.printStackTrace();
            MixedVariantBinding sellTokenBinding13 = withdrawStatusBottomSheet.binding;
            if (sellTokenBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextViewLocalized) sellTokenBinding13.holderView;
            FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
            String message = "";
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                    String localized = StringResolver.lookupString(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                    if (localized == null) {
                        localized = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                    message = StringsKt.replace(localized, "\\n", "\n", false);
                }
            }
            textView.setText(message);
        }
    }
}
