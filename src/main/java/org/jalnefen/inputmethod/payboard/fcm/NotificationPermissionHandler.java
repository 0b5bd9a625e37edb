/*
 * Responds to the three outcomes of an ActionCallback about notification permission. onShown opens
 * this app's page in the system settings. onDismissed stores a flag in shared preferences meaning
 * the user should not be asked again. onCancelled leaves everything unchanged.
 */
package org.jalnefen.inputmethod.payboard.fcm;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.utils.ActionCallback;

public final class NotificationPermissionHandler implements ActionCallback {

    public final Activity activity;

    public NotificationPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task, outside this
        // activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity context = this.activity;
        // A "package" URI with this app's package name points the details screen at this app's own
        // page.
        Uri uriFromParts = Uri.fromParts("package", context.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uriFromParts, "fromParts(\"package\", context.packageName, null)");

        intent.setData(uriFromParts);
        context.startActivity(intent);
    }

    @Override
    public final void onDismissed() {
        UserPrefs instance = UserPrefs.getInstance();
        Activity context = this.activity;
        instance.getClass();

        // The preferences file is opened in mode 0, which is MODE_PRIVATE. apply() updates the
        // in-memory preferences at once and writes to disk in the background, so readers of the
        // same file see the flag immediately.
        SharedPreferences preferences = context.getSharedPreferences("pay_board_user_data", 0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("dont_ask_noti_permission", true);
        edit.apply();
    }

    @Override
    public final void onCancelled() {

    }
}
