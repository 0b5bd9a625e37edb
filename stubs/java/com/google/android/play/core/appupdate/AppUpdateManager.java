// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core, not served on
// Maven Central).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    /**
     * Starts the store's update flow for an available update; the store is not rebuilt here, so
     * no flow starts and the answer is false.
     */
    default boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
