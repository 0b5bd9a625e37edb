/*
 * Opens the system screen for setting a new device password when a status turns active, provided
 * the activity is still alive.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;

public final class PasswordSettingLauncher implements StatusListener {
    public final Activity activity;

    public PasswordSettingLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActive() {
        Activity activity = this.activity;
        if (!AppUtils.isActivityAlive(activity)) return;
        activity.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
    }

    @Override
    public final void onInactive() {
    }
}
