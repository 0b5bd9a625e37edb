// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core, not served on
// Maven Central).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();
}
