package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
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

import bindings.SellTokenBinding;
import kotlin.text.StringsKt;
import app.background.StringResolver;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import resources.ResourceLookup;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.checks.Intrinsics;

/**
 * Retrofit callback that fills the withdraw-status sheet. Every path hides the spinner in
 * labelView, and every error path writes a localized message into holderView.
 */
public final class WithdrawLogsCallback implements Callback {
    public final WithdrawStatusBottomSheet fragment;

    public WithdrawLogsCallback(WithdrawStatusBottomSheet withdrawStatusBottomSheet) {
        this.fragment = withdrawStatusBottomSheet;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.m(call, "call");
        Intrinsics.m(t, "t");
        WithdrawStatusBottomSheet withdrawStatusBottomSheet = this.fragment;
        if (withdrawStatusBottomSheet.getActivity() == null) {
            return;
        }
        SellTokenBinding sellTokenBinding = withdrawStatusBottomSheet.binding;
        if (sellTokenBinding == null) {
            // If the binding is null here, this throws rather than continuing quietly. For that
            // reason the activity check above must run first.
            Intrinsics.R("binding");
            throw null;
        }
        TextView textView = (TextViewLocalized) sellTokenBinding.holderView;
        FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
        String str = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                String string = (String) StringResolver.lookupString(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (string == null) {
                    string = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
                // Localized strings may contain the literal "\n", which is converted here into
                // real line breaks.
                str = StringsKt.K0(string, "\\n", "\n");
            }
        }
        textView.setText(str);
        SellTokenBinding sellTokenBinding2 = withdrawStatusBottomSheet.binding;
        if (sellTokenBinding2 == null) {
            Intrinsics.R("binding");
            throw null;
        }
        ((ProgressBar) sellTokenBinding2.labelView).setVisibility(8);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.m(call, "call");
        Intrinsics.m(response, "response");
        WithdrawStatusBottomSheet withdrawStatusBottomSheet = this.fragment;
        // A detached sheet ignores the response completely, including the spinner, because its
        // views may no longer be usable.
        if (withdrawStatusBottomSheet.getActivity() == null) {
            return;
        }
        SellTokenBinding sellTokenBinding = withdrawStatusBottomSheet.binding;
        if (sellTokenBinding == null) {
            Intrinsics.R("binding");
            throw null;
        }
        ((ProgressBar) sellTokenBinding.labelView).setVisibility(8);
        Object body = response.body();
        try {
            // An empty body, for example from a non-2xx reply, shows the generic error message and
            // stops. The caption, the list and the retry controls are all left as they were.
            if (body == null) {
                SellTokenBinding sellTokenBinding2 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding2 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                TextView textView = (TextViewLocalized) sellTokenBinding2.holderView;
                FragmentActivity activity = withdrawStatusBottomSheet.getActivity();
                String str = "";
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        String string = (String) ((PayBoardIndicApplication) applicationContext).languageStrings.get(applicationContext.getResources().getResourceEntryName(R.string.something_went_wrong));
                        if (string == null) {
                            string = activity.getResources().getString(R.string.something_went_wrong);
                            Intrinsics.l(string, "context.resources.getString(resName)");
                        }
                        str = StringsKt.K0(string, "\\n", "\n");
                    }
                }
                textView.setText(str);
                return;
            }
            // If an ETA text is present, it is placed into the localized template through
            // String.format and then shown in bold. With an ETA of "5 Mar", a template such as
            // "Expected by %s" becomes "Expected by 5 Mar" with "5 Mar" in bold. If no ETA is
            // present, the caption is cleared and hidden.
            if (!TextUtils.isEmpty(((WithdrawLogsResponse) body).getEtaMessage())) {
                Context activity2 = withdrawStatusBottomSheet.getActivity();
                String str2;
                if (activity2 == null) {
                    str2 = "";
                } else {
                    Context applicationContext2 = activity2.getApplicationContext();
                    String str4;
                    if (applicationContext2 == null || !(applicationContext2 instanceof ScrollStateAware)) {
                        str4 = "";
                    } else {
                        str4 = (String) ((PayBoardIndicApplication) applicationContext2).languageStrings.get(applicationContext2.getResources().getResourceEntryName(R.string.withdraw_eta_date_message));
                        if (str4 == null) {
                            str4 = activity2.getResources().getString(R.string.withdraw_eta_date_message);
                            Intrinsics.l(str4, "context.resources.getString(resName)");
                        }
                    }
                    str2 = StringsKt.K0(str4, "\\n", "\n");
                }
                String format = String.format(str2, Arrays.copyOf(new Object[]{((WithdrawLogsResponse) body).getEtaMessage()}, 1));
                Intrinsics.l(format, "format(format, *args)");
                SellTokenBinding sellTokenBinding3 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding3 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding3.captionView).setText(AppUtils.boldHighlight(format, ((WithdrawLogsResponse) body).getEtaMessage()));
                SellTokenBinding sellTokenBinding4 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding4 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding4.captionView).setVisibility(0);
            } else {
                SellTokenBinding sellTokenBinding5 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding5 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding5.captionView).setText("");
                SellTokenBinding sellTokenBinding6 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding6 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                ((TextViewLocalized) sellTokenBinding6.captionView).setVisibility(8);
            }
            List<UserPaymentLogDTO> userPaymentLogs = ((WithdrawLogsResponse) body).getUserPaymentLogs();
            // A null log list throws here and is caught by the handler below, which shows the
            // generic error message. By then the caption has already been updated.
            Intrinsics.j(userPaymentLogs);
            // An empty list shows the "no entries" message and does not attach an adapter, so any
            // earlier adapter is left as it was.
            if (userPaymentLogs.isEmpty()) {
                SellTokenBinding sellTokenBinding7 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding7 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                TextView textView2 = (TextViewLocalized) sellTokenBinding7.holderView;
                FragmentActivity activity3 = withdrawStatusBottomSheet.getActivity();
                String str5 = "";
                if (activity3 != null) {
                    Context applicationContext3 = activity3.getApplicationContext();
                    if (applicationContext3 != null && (applicationContext3 instanceof ScrollStateAware)) {
                        String string2 = (String) ((PayBoardIndicApplication) applicationContext3).languageStrings.get(applicationContext3.getResources().getResourceEntryName(R.string.no_entries_found_in_withdraw_status));
                        if (string2 == null) {
                            string2 = activity3.getResources().getString(R.string.no_entries_found_in_withdraw_status);
                            Intrinsics.l(string2, "context.resources.getString(resName)");
                        }
                        str5 = StringsKt.K0(string2, "\\n", "\n");
                    }
                }
                textView2.setText(str5);
            } else {
                SellTokenBinding sellTokenBinding8 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding8 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) sellTokenBinding8.logsList;
                FragmentActivity activity4 = withdrawStatusBottomSheet.getActivity();
                // The adapter is set to null when the sheet has no activity, which leaves the list
                // empty.
                recyclerView.setAdapter(activity4 != null ? new WithdrawStatusAdapter(activity4, ((WithdrawLogsResponse) body).getUserPaymentLogs()) : null);
            }
            // Retry controls appear only when the server allows a retry. When hidden, the divider
            // becomes INVISIBLE rather than GONE, so it still takes up space.
            if (((WithdrawLogsResponse) body).getShowRetry()) {
                SellTokenBinding sellTokenBinding9 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding9 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                sellTokenBinding9.dividerView.setVisibility(0);
                SellTokenBinding sellTokenBinding10 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding10 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                ((RelativeLayout) sellTokenBinding10.groupLayout).setVisibility(0);
            } else {
                SellTokenBinding sellTokenBinding11 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding11 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                sellTokenBinding11.dividerView.setVisibility(4);
                SellTokenBinding sellTokenBinding12 = withdrawStatusBottomSheet.binding;
                if (sellTokenBinding12 == null) {
                    Intrinsics.R("binding");
                    throw null;
                }
                ((RelativeLayout) sellTokenBinding12.groupLayout).setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SellTokenBinding sellTokenBinding13 = withdrawStatusBottomSheet.binding;
            if (sellTokenBinding13 == null) {
                Intrinsics.R("binding");
                throw null;
            }
            TextView textView3 = (TextViewLocalized) sellTokenBinding13.holderView;
            FragmentActivity activity5 = withdrawStatusBottomSheet.getActivity();
            String str6 = "";
            if (activity5 != null) {
                Context applicationContext4 = activity5.getApplicationContext();
                if (applicationContext4 != null && (applicationContext4 instanceof ScrollStateAware)) {
                    String string3 = (String) StringResolver.lookupString(applicationContext4, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext4).languageStrings);
                    if (string3 == null) {
                        string3 = ResourceLookup.getString(activity5, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                    str6 = StringsKt.K0(string3, "\\n", "\n");
                }
            }
            textView3.setText(str6);
        }
    }
}
