/*
 * Handles taps on the KYC status strip in DefaultWalletFragment. One class serves two roles, and
 * mode picks between them: mode 0 dismisses the strip, and any other mode logs an analytics event
 * and starts withdrawal.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class KycStripClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. 0 selects the dismiss branch, and every other value selects the
     * withdrawal branch.
     */
    public final int mode;
    public final DefaultWalletFragment fragment;

    public KycStripClickListener(DefaultWalletFragment defaultWalletFragment, int i) {
        this.mode = i;
        this.fragment = defaultWalletFragment;
    }

    @Override
    public void onClick(View view) {
        int defaultZero;
        switch (this.mode) {
            case 0:
                DefaultWalletFragment defaultWalletFragment = this.fragment;
                defaultZero = DefaultWalletFragment.NO_FLAGS;
                // A detached fragment makes the dismiss tap do nothing: the strip stays visible
                // and nothing is saved.
                if (defaultWalletFragment.getActivity() != null) {
                    View statusStrip = defaultWalletFragment.kycStatusStrip;
                    if (statusStrip != null) {
                        statusStrip.setVisibility(View.GONE);
                    }
                    // The choice is persisted only when the KYC is approved. Otherwise only the
                    // strip's visibility changes, and no preference is written.
                    if (defaultWalletFragment.isKycApproved) {
                        UserPrefs.getInstance();
                        Context context = PayBoardIndicApplication.getInstance();
                        // Writes false under TO_SHOW_KYC_APPROVED_STRIP in the private
                        // pay_board_user_data preferences. apply() commits in memory at once and
                        // writes to disk in the background.
                        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", 0).edit();
                        editor.putBoolean("TO_SHOW_KYC_APPROVED_STRIP", false);
                        editor.apply();
                        return;
                    }
                    return;
                }
                return;
            // This branch does not check whether the fragment is attached. It logs the strip-click
            // event and then calls startWithdrawal on every tap.
            default:
                DefaultWalletFragment defaultWalletFragment2 = this.fragment;
                defaultZero = DefaultWalletFragment.NO_FLAGS;
                PayBoardIndicApplication.logFirebaseEvent("kyc_wallet_kyc_status_strip_clicked");
                defaultWalletFragment2.startWithdrawal();
                return;
        }
    }
}
