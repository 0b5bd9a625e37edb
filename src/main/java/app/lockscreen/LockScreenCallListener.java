/*
 * Listens for telephony call-state changes and, each time the state becomes idle, builds a
 * lock-screen launch intent, stores it on the shared receiver's lastIntent field, and starts it.
 */
package app.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockscreenIntentReceiver;

/**
 * Opens the lock screen once a phone call has ended.
 */
public final class LockScreenCallListener extends PhoneStateListener {
    public final LockscreenIntentReceiver receiver;
    public final Context context;

    public LockScreenCallListener(LockscreenIntentReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            receiver.lastIntent = new Intent(context, LockScreenActivity.class);
            receiver.lastIntent.setAction(Intent.ACTION_VIEW);
            // Needed because the context here may not be an activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
            receiver.lastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(receiver.lastIntent);
        }
    }
}
