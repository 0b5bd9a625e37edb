/*
 * Dialog callback passed to the success dialog after a wallet request. Action 0 follows a password
 * change, and action 1 or any other value follows a wallet creation. Every path backs out of the
 * host activity, and onActive may also start the dashboard or refresh the wallet mini app.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.elrevik.common.utils.RequestCodes;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class WalletNavigationCallback implements StatusListener {
    public final int action;
    public final CreateCryptoWalletFragment fragment;

    public WalletNavigationCallback(CreateCryptoWalletFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onActive() {
        switch (action) {
            case 0:
                // The back press comes before DashBoardActivity starts. CLEAR_TOP brings an
                // existing dashboard to the top of the task and removes the activities above it,
                // and the showRecoveryWallet extra is set to true for the dashboard to read.
                ComponentActivity activity = fragment.getActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                activity.onBackPressed();
                Intent intent = new Intent(fragment.getActivity(), DashBoardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("showRecoveryWallet", true);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                return;
            default:
                // The wallet mini app with ID requestCodeSecond is refreshed only when the
                // fragment was opened neither from the burn flow nor from another mini app; the
                // back press happens in every case.
                if (!(fragment.isRoviTransferFromBurn)) {
                    if (!(fragment.isOpenedFromOtherMiniApp)) {
                        Context context = fragment.getContext();
                        Number WALLET91_APP_ID = RequestCodes.requestCodeSecond;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(WALLET91_APP_ID, "WALLET91_APP_ID");
                        long appId = WALLET91_APP_ID.longValue();
                        AppUtils3.sharedHelper.refreshWalletMiniApp(appId, context, null);
                    }
                }
                ComponentActivity hostActivity = fragment.getActivity();
                // checkNotNull throws a NullPointerException if the fragment has lost its activity
                // by the time the dialog reports back.
                kotlin.jvm.internal.Intrinsics.checkNotNull(hostActivity);
                hostActivity.onBackPressed();
                return;
        }
    }

    @Override
    public final void onInactive() {
        // Both actions only back out of the host activity; the dashboard start and the mini app
        // refresh happen only in onActive.
        CreateCryptoWalletFragment createCryptoWalletFragment;
        ComponentActivity hostActivity;
        switch (this.action) {
            case 0:
                createCryptoWalletFragment = this.fragment;
                hostActivity = createCryptoWalletFragment.getActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNull(hostActivity);
                hostActivity.onBackPressed();
                return;
            default:
                createCryptoWalletFragment = this.fragment;
                hostActivity = createCryptoWalletFragment.getActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNull(hostActivity);
                hostActivity.onBackPressed();
                return;
        }
    }
}
