/*
 * Opens the wallet terms and conditions screen when the device is online. Otherwise it shows the
 * shared no-internet dialog.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Intent;
import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class TermsClickListener implements View.OnClickListener {

    public final SetMPinFragment fragment;

    public TermsClickListener(SetMPinFragment setMPinFragment) {
        this.fragment = setMPinFragment;
    }

    public final void onClick(View view) {
        int defaultZero;
        // Logged on every tap before the network check, so offline taps are counted as well.
        PayBoardIndicApplication.logFirebaseEvent("withdraw_t_n_c");
        defaultZero = SetMPinFragment.DEFAULT_ZERO;
        SetMPinFragment setMPinFragment = this.fragment;
        // Connectivity is checked once per tap. Offline, no activity is started, and the dialog is
        // shown on the fragment's host activity.
        if (AppUtils.isNetworkAvailable(setMPinFragment.getActivity())) {
            Intent intent = new Intent(setMPinFragment.getActivity(), TermsConditionsWebViewActivity.class);
            // Sets term_conditions_wallet to true on the intent that starts
            // TermsConditionsWebViewActivity.
            intent.putExtra("term_conditions_wallet", true);
            // An existing instance lower in the stack is reused rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setMPinFragment.startActivity(intent);
            return;
        }
        DialogUtils.getInstance().showNoInternetDialog(setMPinFragment.getActivity());
    }
}
