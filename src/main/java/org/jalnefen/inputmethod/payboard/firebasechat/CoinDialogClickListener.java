/*
 * Handles taps on a CoinListDialog's options, with mode choosing the coin: 1 reports ROVI_91 with
 * the unstaked balance, 0 reports M_REWARD with the total income, and any other mode only
 * dismisses. In modes 0 and 1 the choice is refused while dialog.walletLoaded is true: a long
 * toast shows the waiting_for_balance text and the dialog stays open.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.models.chat.model.CoinType;
import com.elrevik.common.utils.ScrollStateAware;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class CoinDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final CoinListDialog dialog;

    public CoinDialogClickListener(CoinListDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1:
                if (dialog.walletLoaded) {
                    String string = "";
                    // The text is looked up through StringResolver with the application's
                    // languageStrings only when the application context is ScrollStateAware,
                    // falling back to the packaged string resource when the resolver returns null.
                    if (dialog.getContext() != null) {
                        Context context = dialog.getContext().getApplicationContext();
                        if (context != null && context instanceof ScrollStateAware) {
                            string = StringResolver.getString(context, R.string.waiting_for_balance, ((PayBoardIndicApplication) context).languageStrings);
                            if (string == null) {
                                string = dialog.getContext().getResources().getString(R.string.waiting_for_balance);
                            }

                        }
                        // Turns literal backslash-n pairs into real line breaks, so a stored
                        // "Please wait\\nLoading" shows on two lines.
                        string = string.replace("\\n", "\n");
                    }
                    Toast.makeText(dialog.getContext(), string, Toast.LENGTH_LONG).show();
                } else {
                    // The listener is optional; the dialog is dismissed whether or not a selection
                    // was reported.
                    if (dialog.listener != null) {
                        dialog.listener.onCoinSelected(CoinType.ROVI_91.getCoinType(), dialog.unStakedBalance, dialog.unStakedBalanceText);
                    }
                    dialog.dismiss();
                }
                break;
            default:
                dialog.dismiss();
                break;
            case 0:
                if (dialog.walletLoaded) {
                    String string = "";
                    if (dialog.getContext() != null) {
                        Context context = dialog.getContext().getApplicationContext();
                        if (context != null && context instanceof ScrollStateAware) {
                            string = StringResolver.getString(context, R.string.waiting_for_balance, ((PayBoardIndicApplication) context).languageStrings);
                            if (string == null) {
                                string = dialog.getContext().getResources().getString(R.string.waiting_for_balance);
                            }

                        }
                        string = string.replace("\\n", "\n");
                    }
                    Toast.makeText(dialog.getContext(), string, Toast.LENGTH_LONG).show();
                } else {
                    if (dialog.listener != null) {
                        // Mode 0 passes the total income value and its display text, where mode 1
                        // passes the unstaked balance pair.
                        dialog.listener.onCoinSelected(CoinType.M_REWARD.getCoinType(), dialog.totalIncome, dialog.totalIncomeText);
                    }
                    dialog.dismiss();
                }
                break;
        }
    }
}
