/*
 * Reacts to the result of a mini-app state request made from a DaldeNixRecentAdapter row. Each of
 * the three callbacks first hides the row's loading overlay. It then shows an OK dialog saying the
 * mini app is disabled, stops there, or shows a toast with a generic error. The holder's overlay
 * and the adapter's context are the only state it touches.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import app.callbacks.ConfirmDialogListener;
import org.jalnefen.inputmethod.payboard.utils.MiniAppStateCallback;
import com.elrevik.common.utils.ScrollStateAware;
import resources.ResourceUtils;
import app.background.StringResolver;

public final class DisableMiniAppCallback implements MiniAppStateCallback {
    /**
     * Supplies the overlay to hide; a null overlay is skipped in every callback.
     */
    public final MiniAppViewHolder holder;
    public final DaldeNixRecentAdapter adapter;

    public DisableMiniAppCallback(MiniAppViewHolder holder, DaldeNixRecentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void showDisableAlert(Object t) {
        View view = this.holder.loadingOverlay;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        Context context = this.adapter.context;
        DialogUtils.showOkDialog(context, ResourceUtils.getString(R.string.alert_message, context), ResourceUtils.getString(R.string.mini_aap_disable_msg, this.adapter.context), new ConfirmDialogListener(3));
    }

    @Override
    public final void hideLoading() {
        View view = this.holder.loadingOverlay;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure() {
        View view = this.holder.loadingOverlay;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        Context context = this.adapter.context;
        String error = "";
        // The message comes from the application's languageStrings first and falls back to the
        // packaged string. With a null context, or an application that is not ScrollStateAware, it
        // stays empty.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof ScrollStateAware) {
                error = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (error == null) {
                    error = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.something_went_wrong, "context.resources.getString(resName)");
                }
            }
            // Turns escaped newlines into real line breaks before the toast is shown.
            error = StringsKt.replace(error, "\\n", "\n", false);
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }
}
