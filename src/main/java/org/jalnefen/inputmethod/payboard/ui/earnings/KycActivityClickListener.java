/*
 * Handles a click in the KYC screen in one of two ways, chosen by the action code given at
 * construction. Code 0 swaps the retry layout for the progress bar and asks the shared helper to
 * fetch the wallet history for the activity's wallet type. Every other code just finishes the
 * activity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import kotlin.jvm.internal.Intrinsics;

public final class KycActivityClickListener implements View.OnClickListener {
    // 0 retries loading, any other value closes the activity
    public final int action;
    public final KYCActivity activity;

    public KycActivityClickListener(KYCActivity kYCActivity, int i) {
        this.action = i;
        this.activity = kYCActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                KYCActivity kYCActivity = this.activity;
                Intrinsics.checkNotNullParameter(kYCActivity, "this$0");
                View retryView = kYCActivity.retryLayout;
                if (retryView != null) {
                    retryView.setVisibility(View.GONE);
                }
                View progressView = kYCActivity.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
                View view4 = kYCActivity.progressBar;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
                // The fetch result goes to an ActionListener2 bound to this same activity with
                // code 0. The null checks above let either view be absent without blocking the
                // retry.
                AppUtils3.sharedHelper.fetchWalletHistory(kYCActivity, kYCActivity.walletType, new ActionListener2(kYCActivity, 0));
                return;
            default:
                KYCActivity kYCActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(kYCActivity2, "this$0");
                kYCActivity2.finish();
                return;
        }
    }
}
