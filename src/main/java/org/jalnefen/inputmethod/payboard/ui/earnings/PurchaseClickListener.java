/*
 * One click handler serves two buttons of RoviTokenFragment, chosen by the position value.
 * Position 0 sends a purchase order for the amount typed in the fragment. It is guarded by the
 * isActive flag, which it clears until CreateOrderCallback sets it again, and without a network it
 * shows a toast instead. Any other position sets isActive, hides the bottom panel and asks the
 * fragment to refresh the screen.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.TradeBinding;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.models.RoviTokenToPurchase;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

public final class PurchaseClickListener implements View.OnClickListener {
    // 0 submits the purchase, any other value retries loading the screen
    public final int position;
    /**
     * Read on each click; its binding must be set by then, or the click throws.
     */
    public final RoviTokenFragment fragment;

    public PurchaseClickListener(RoviTokenFragment roviTokenFragment, int i) {
        this.position = i;
        this.fragment = roviTokenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        RoviTokenFragment roviTokenFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(roviTokenFragment, "this$0");
                // A cleared isActive means an order is already in flight, so further clicks are
                // ignored until its reply arrives.
                if (roviTokenFragment.isActive && roviTokenFragment.getActivity() != null) {
                    if (AppUtils.isNetworkAvailable(roviTokenFragment.getActivity())) {
                        // Cleared before the request, so a second tap during the call is dropped.
                        roviTokenFragment.isActive = false;
                        TradeBinding buyTokenBinding = roviTokenFragment.binding;
                        if (buyTokenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout = buyTokenBinding.panelTop;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlProgressBar");
                        // Shows the progress panel that CreateOrderCallback hides on either
                        // outcome.
                        relativeLayout.setVisibility(View.VISIBLE);
                        TradeBinding buyTokenBinding2 = roviTokenFragment.binding;
                        if (buyTokenBinding2 != null) {
                            // The typed text is parsed as a double, so an entry of 250 sends 250.0
                            // as the amount.
                            RoviTokenToPurchase roviTokenToPurchase = new RoviTokenToPurchase(Double.parseDouble(String.valueOf(((EditTextLocalized) buyTokenBinding2.secondaryView).getText())));
                            // The API is built from the activity's Retrofit instance, and the call
                            // runs asynchronously with its result going to CreateOrderCallback.
                            RetrofitProvider.from(roviTokenFragment.getActivity()).create(PayBoardApi.class).createRoviOrder(roviTokenToPurchase).enqueue(new CreateOrderCallback(roviTokenFragment));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FragmentActivity activity = roviTokenFragment.getActivity();
                    // Stays empty when there is no context or the application context is not
                    // ScrollStateAware.
                    String message = "";
                    Context context = roviTokenFragment.getContext();
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            message = StringResolver.resolve(applicationContext, R.string.oops_no_internet, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (message == null) {
                                message = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.oops_no_internet, "context.resources.getString(resName)");
                            }
                        }
                    }
                    // A backslash followed by n becomes a line break before the toast is shown.
                    Toast.makeText(activity, StringsKt.replace(message, "\\n", "\n", false), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(roviTokenFragment, "this$0");
                // Restores isActive so that a purchase can be submitted again after the reload.
                roviTokenFragment.isActive = true;
                TradeBinding buyTokenBinding3 = roviTokenFragment.binding;
                if (buyTokenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout panelBottom = buyTokenBinding3.panelBottom;
                if (panelBottom != null) {
                    ViewUtils.hide(panelBottom);
                }
                // The reload itself is done by RoviTokenFragment.refreshScreen.
                roviTokenFragment.refreshScreen();
                return;
        }
    }
}
