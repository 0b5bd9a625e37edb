/*
 * Broadcast receiver bound to one BaseActivity whose reaction depends on the index fixed at
 * construction. Index 0 ends a sync on a GenericActivityForFragment by hiding its progress bar and
 * making the sync icon clickable again. Any other index finishes the activity when the intent's
 * action is CLOSE_ACTIVITY.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ActivityActionReceiver extends BroadcastReceiver {
    public final int index;
    public final BaseActivity activity;

    public ActivityActionReceiver(BaseActivity baseActivity, int i2) {
        this.index = i2;
        this.activity = baseActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BaseActivity baseActivity = this.activity;
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if index 0 is paired with an activity of
                // another type.
                GenericActivityForFragment genericActivityForFragment = (GenericActivityForFragment) baseActivity;
                genericActivityForFragment.syncProgressbar.setVisibility(View.GONE);
                genericActivityForFragment.ivSync.setClickable(true);
                return;
            default:
                // Other actions are ignored and the activity stays open.
                if (intent.getAction().equals("android.intent.action.CLOSE_ACTIVITY")) {
                    baseActivity.finish();
                    return;
                }
                return;
        }
    }
}
