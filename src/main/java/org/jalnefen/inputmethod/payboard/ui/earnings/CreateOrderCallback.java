/*
 * Handles the reply to the order request that PurchaseClickListener sends for RoviTokenFragment.
 * Both outcomes first set the fragment's isActive flag back to true, which re-enables the purchase
 * click that cleared it before sending. They then stop if the fragment has no activity, and
 * otherwise hide the progress panel. A failed call shows a short toast. A 200 reply whose body
 * parses into an order with a reference id opens OneAppWebViewActivity on a payment page for that
 * id, clears the amount field and reloads the balance. Other replies that carry an error body go
 * to AppUtils.handleErrorResponse.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.TradeBinding;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.RoviTokenCreateOrderResponse;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.background.StringResolver;

public final class CreateOrderCallback implements Callback {
    /**
     * The fragment whose views and isActive flag this callback updates; its binding must already
     * be set when a reply arrives, or the callback throws.
     */
    public final RoviTokenFragment fragment;

    public CreateOrderCallback(RoviTokenFragment roviTokenFragment) {
        this.fragment = roviTokenFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        String str;
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        RoviTokenFragment roviTokenFragment = this.fragment;
        // Reset before the activity check, so the flag is restored even when the screen is already
        // gone.
        roviTokenFragment.isActive = true;
        if (roviTokenFragment.getActivity() == null) {
            return;
        }
        TradeBinding buyTokenBinding = roviTokenFragment.binding;
        if (buyTokenBinding == null) {
            // A null binding means the view was never bound; this call throws, so the throw null
            // below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = buyTokenBinding.panelTop;
        if (relativeLayout != null) {
            ViewUtils.hide(relativeLayout);
        }
        FragmentActivity activity = roviTokenFragment.getActivity();
        Context context = roviTokenFragment.getContext();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // Starts empty and stays empty when the application context does not implement
            // ScrollStateAware, in which case the toast shows no text.
            str = "";
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                // The application's language strings are tried first; the lookup on the next line
                // is used only when this gives null.
                str = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (str == null) {
                    str = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
            }
        } else {
            str = "";
        }
        // Text stored with a backslash followed by n is turned into a real line break before the
        // toast is shown.
        Toast.makeText(activity, StringsKt.replace(str, "\\n", "\n", false), Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        RoviTokenFragment roviTokenFragment = this.fragment;
        roviTokenFragment.isActive = true;
        if (roviTokenFragment.getActivity() == null) {
            return;
        }
        TradeBinding buyTokenBinding = roviTokenFragment.binding;
        if (buyTokenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = buyTokenBinding.panelTop;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
        ViewUtils.hide(relativeLayout);
        // Only a non-null body with code 200 counts as success; a reply with another 2xx code and
        // no error body does nothing beyond hiding the progress panel.
        if (apiResponse.body() != null && apiResponse.code() == 200) {
            // The body is read as raw text and parsed with Gson; if the read fails, bodyText gives
            // null, Gson returns null for it, and the checks below skip all further work.
            RoviTokenCreateOrderResponse roviTokenCreateOrderResponse = new com.google.gson.Gson().fromJson(bodyText(apiResponse), RoviTokenCreateOrderResponse.class);
            if ((roviTokenCreateOrderResponse != null ? roviTokenCreateOrderResponse.getData() : null) != null) {
                RoviTokenCreateOrderResponse.Data data = roviTokenCreateOrderResponse.getData();
                // Both the data object and its reference id must be present, because the payment
                // URL is built from the id.
                if ((data != null ? data.getReferenceId() : null) != null) {
                    // The order event is logged only once a usable reference id is known.
                    PayBoardIndicApplication.logFirebaseEvent("CREATE_ROVI_TOKEN_ORDER");
                    MiniAppModel miniAppModel = new MiniAppModel();
                    miniAppModel.setIconImageURL("https://cdn.storefront.example/adeb3918-d492-43ed-86a6-ae4140ce05ec_original.jpg");
                    miniAppModel.setName("Storefront");
                    // The reference id becomes the last path segment, so an id of abc123 gives a
                    // URL ending in doPay/abc123.
                    StringBuilder append = new StringBuilder().append("https://api.storefront.example/service/payment-service/doPay/");
                    RoviTokenCreateOrderResponse.Data data1 = roviTokenCreateOrderResponse.getData();
                    miniAppModel.setApplicationURL(append.append(data1 != null ? data1.getReferenceId() : null).toString());
                    miniAppModel.setId(148L);
                    Intent intent = new Intent(this.fragment.getContext(), OneAppWebViewActivity.class);
                    // The web view activity reads the mini-app model and the two back-button
                    // options from these extras.
                    intent.putExtra("MINI_APP_MODEL", miniAppModel);
                    intent.putExtra("ENABLE_NATIVE_BACK", true);
                    intent.putExtra("HIDE_THREE_DOTS_ON_NATIVE_BACK", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // NEW_TASK lets startActivity run from a context that is not an activity;
                    // SINGLE_TOP reuses the web view if it is already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context context = this.fragment.getContext();
                    // Throws if the fragment was detached between the activity check above and
                    // this point.
                    Intrinsics.checkNotNull(context);
                    context.startActivity(intent);
                    TradeBinding buyTokenBinding2 = this.fragment.binding;
                    if (buyTokenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditTextLocalized) buyTokenBinding2.secondaryView).setText("");
                    RoviTokenFragment.initBalanceView(this.fragment);
                }
            }
        } else if (apiResponse.errorBody() != null) {
            // Reached when the body is null or the code is not 200; the shared handler gets the
            // activity and the whole reply.
            AppUtils.handleErrorResponse(this.fragment.getActivity(), apiResponse);
        }
    }

    /** The reply body as text; an unreadable body counts as none. */
    private static String bodyText(Response reply) {
        try {
            // ResponseBody.string reads the whole stream and closes it, so the body can be read
            // only this once.
            return ((okhttp3.ResponseBody) reply.body()).string();
        } catch (java.io.IOException e) {
            // An IOException during the read is printed and turned into null, which the caller's
            // checks treat as no data.
            e.printStackTrace();
            return null;
        }
    }
}
