// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core, not served on
// Maven Central): whether an update of the app is available from the store and which update flows
// are allowed for it.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final boolean immediateAllowed;
    private final boolean flexibleAllowed;

    AppUpdateInfo(int updateAvailability, boolean immediateAllowed, boolean flexibleAllowed) {
        this.updateAvailability = updateAvailability;
        this.immediateAllowed = immediateAllowed;
        this.flexibleAllowed = flexibleAllowed;
    }

    /** 0 unknown, 1 not available, 2 available, 3 developer-triggered update in progress. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** {@code appUpdateType}: 0 flexible, 1 immediate. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return appUpdateType == 1 ? immediateAllowed : appUpdateType == 0 && flexibleAllowed;
    }
}
