// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core, not
// served on Maven Central). The Play Store is not rebuilt: an app not installed from the store
// never has a store update, so the info always reads "update not available" (1).
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    private static final int UPDATE_NOT_AVAILABLE = 1;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return () -> Task.completed(new AppUpdateInfo(UPDATE_NOT_AVAILABLE, false, false));
    }
}
