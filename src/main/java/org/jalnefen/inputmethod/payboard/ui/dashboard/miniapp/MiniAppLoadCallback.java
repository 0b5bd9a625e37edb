/*
 * Reacts to the outcome of opening a mini app from a MiniAppAdapter row. Each of the three
 * callbacks first hides the row holder's loading overlay. A failure shows a short toast with a
 * localized error; a disabled app shows an OK dialog with an alert title and the disable message,
 * and ignores the data argument. All text is taken from the adapter's context.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.money91.R;

import app.callbacks.ConfirmDialogListener;
import app.background.StringResolver;
import com.elrevik.common.utils.ScrollStateAware;

import resources.ResourceUtils;


import org.jalnefen.inputmethod.payboard.utils.MiniAppStateCallback;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class MiniAppLoadCallback implements MiniAppStateCallback {
    public final MiniAppViewHolder viewHolder;
    public final MiniAppAdapter adapter;

    public MiniAppLoadCallback(MiniAppViewHolder viewHolder, MiniAppAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onFailure() {
        View loadingOverlay = viewHolder.loadingOverlay;
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }

        // The message comes from the application's languageStrings when the application context is
        // ScrollStateAware, and falls back to the resource string when that lookup returns null.
        // Literal backslash-n pairs become line breaks. A null context or an application context
        // of another kind leaves the message empty.
        Context context = adapter.context;
        String message = "";
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                message = StringResolver.getString(applicationContext, R.string.something_went_wrong,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (message == null) {
                    message = context.getResources().getString(R.string.something_went_wrong);
                }
            }
            message = StringsKt.replace(message, "\\n", "\n", false);
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDisableAlert(Object data) {
        View loadingOverlay = viewHolder.loadingOverlay;
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }

        // The dialog is built with the adapter's context and a ConfirmDialogListener constructed
        // with 4.
        DialogUtils.showOkDialog(
                adapter.context,
                ResourceUtils.getString(R.string.alert_message, adapter.context),
                ResourceUtils.getString(R.string.mini_aap_disable_msg, adapter.context),
                new ConfirmDialogListener(4)
        );
    }

    @Override
    public void hideLoading() {
        View loadingOverlay = viewHolder.loadingOverlay;
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }
    }
}
