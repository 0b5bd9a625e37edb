/*
 * Handles the shown event of an ActionCallback raised from the wallet fragment. Kind 0 refreshes
 * the wallet; any other kind opens a URL chooser for a link read from the localized strings. The
 * cancel and dismiss events do nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.ActionCallback;

public final class EarningsActionListener implements ActionCallback {
    public final DefaultWalletFragment fragment;
    /**
     * Set at construction. Only the value 0 is singled out; every other value takes the link path
     * in onShown.
     */
    public final int kind;

    public EarningsActionListener(DefaultWalletFragment defaultWalletFragment, int i) {
        this.kind = i;
        this.fragment = defaultWalletFragment;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onShown() {
        if (this.kind == 0) {
            this.fragment.refreshWallet();
            return;
        }
        FragmentActivity activity = this.fragment.getActivity();
        Context context = this.fragment.getContext();
        // Stays empty when no context is attached or the application context is not
        // ScrollStateAware, and the chooser then receives the empty string.
        String value = "";
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                // Tries the application's languageStrings table first. A null result falls through
                // to the next call for the same resource id.
                value = StringResolver.resolve(applicationContext, R.string.telegram_link, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (value == null) {
                    value = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.telegram_link, "context.resources.getString(resName)");
                }
            }
            // Replaces every two-character backslash-n sequence with a real newline before the
            // text is used as the link.
            value = StringsKt.replace(value, "\\n", "\n", false);
        }
        AppActionUtils.openUrlChooser(activity, value);
    }
}
