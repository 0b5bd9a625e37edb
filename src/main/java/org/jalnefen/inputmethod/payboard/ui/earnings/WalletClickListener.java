/*
 * Handles clicks in a wallet summary list for one WalletSummaryModel, reaching the screen through
 * the adapter's listener. Actions 0 and 1 ask that listener to select the tab for this wallet, and
 * any other action opens KYCActivity for it. Every path does nothing when adapter.listener is
 * null.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrevik.common.models.wallet.WalletSummaryModel;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final WalletSummaryAdapter adapter;
    public final WalletSummaryModel walletSummary;

    public WalletClickListener(WalletSummaryAdapter adapter, WalletSummaryModel walletSummary, int action) {
        this.action = action;
        this.adapter = adapter;
        this.walletSummary = walletSummary;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            case 1:
                if (adapter.listener != null) {
                    adapter.listener.selectTab(walletSummary);
                }
                return;
            default: {
                WalletHistoryTabSelector listener = adapter.listener;
                if (listener != null) {
                    Fragment fragment = listener.getSummaryFragment();
                    // The activity is started from the listener's summary fragment, and only while
                    // that fragment is attached; the extras carry the wallet's balance, type, icon
                    // URL and name under fixed keys.
                    if (fragment.getActivity() != null) {
                        Intent intent = new Intent(fragment.getActivity(), KYCActivity.class);
                        intent.putExtra("TOTAL_EARNINGS", walletSummary.getBalance());
                        intent.putExtra("WALLET_TYPE", walletSummary.getWalletType());
                        intent.putExtra("ICON_IMAGE_URL", walletSummary.getIconUrl());
                        intent.putExtra("WALLET_NAME", walletSummary.getWalletName());
                        // With FLAG_ACTIVITY_CLEAR_TOP, if KYCActivity is already in the task, the
                        // activities above it are finished before it is shown.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        fragment.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
