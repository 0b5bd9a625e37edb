/*
 * Status callback for a RecoverRoviWalletBottomSheet. On the active outcome it backs out of the
 * host activity, dismisses the sheet and refreshes the wallet mini app whose ID matches the
 * sheet's wallet app ID. On the inactive outcome it only backs out.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet;


import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.utils.RequestCodes;

import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class RoviWalletSheetCallback implements StatusListener {
    public final RecoverRoviWalletBottomSheet sheet;

    public RoviWalletSheetCallback(RecoverRoviWalletBottomSheet recoverRoviWalletBottomSheet) {
        this.sheet = recoverRoviWalletBottomSheet;
    }

    @Override
    public final void onActive() {
        // unit stays null when the sheet is detached from its activity, and the check at the end
        // then only dismisses the sheet, skipping the back press and the refresh.
        final RecoverRoviWalletBottomSheet recoverRoviWalletBottomSheet = this.sheet;
        FragmentActivity hostActivity = recoverRoviWalletBottomSheet.getActivity();
        kotlin.Unit unit = null;
        if (hostActivity != null) {
            ComponentActivity activity = recoverRoviWalletBottomSheet.getActivity();
            Intrinsics.checkNotNull(activity);
            activity.onBackPressed();
            recoverRoviWalletBottomSheet.dismiss();
            // Refreshes whichever wallet mini app the sheet was opened for
            Long appId = recoverRoviWalletBottomSheet.getWalletAppId();
            Number WALLET91_APP_ID = RequestCodes.requestCodeSecond;
            // The ID is compared with requestCodeSecond first and with requestCodeThird second; a
            // null or any other ID refreshes nothing, though the back press and dismissal have
            // already happened.
            if (appId != null && Intrinsics.areEqual(appId, WALLET91_APP_ID)) {
                AppUtils3.sharedHelper.refreshWalletMiniApp(WALLET91_APP_ID.longValue(), recoverRoviWalletBottomSheet.getActivity(), null);
            } else {
                appId = recoverRoviWalletBottomSheet.getWalletAppId();
                if (appId != null) {
                    Number WALLET91_APP_ID_V2 = RequestCodes.requestCodeThird;
                    if (Intrinsics.areEqual(appId, WALLET91_APP_ID_V2)) {
                        AppUtils3.sharedHelper.refreshWalletMiniApp(WALLET91_APP_ID_V2.longValue(), recoverRoviWalletBottomSheet.getActivity(), null);
                    }
                }
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            recoverRoviWalletBottomSheet.dismiss();
        }
    }

    @Override
    public final void onInactive() {
        FragmentActivity activity = this.sheet.getActivity();
        // Unlike onActive, there is no detached case here: checkNotNull throws a
        // NullPointerException if the sheet has no activity.
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }
}
