/*
 * Logs an event and starts the given intent with extras marking a share from the floating button,
 * once the fragment is attached.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.Intent;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

/**
 * Starts the share screen from the floating action button.
 */
public final class ShareIntentCallback implements ActionListener {
    public final FeedsInFriendsFragment fragment;
    public final Intent intent;

    public ShareIntentCallback(FeedsInFriendsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void perform() {
        if (fragment.getActivity() == null) {
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("from_fab_btn_dharmik91");
        // mIntent is the same object as the field, so the flag and extras are added to the
        // caller's intent and stay on it for later calls.
        Intent mIntent = intent;
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("shareTO", "DharmikBoard");
        mIntent.putExtra("from_fab", true);
        fragment.startActivity(mIntent);
    }
}
