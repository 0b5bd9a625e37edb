package com.selderix.privacy;

/**
 * The ads SDK's privacy state: the user data it is allowed to use.
 */
public final class PrivacyManager2 {

    public PrivacyUserData pvtUserData = new PrivacyUserData();

    /** The context the device details are read and kept with. */
    public android.content.Context owner;

    /** Told once when the privacy identifier is ready (`MoPubIdentifierInitializer`). */
    public listeners.InitListener listener;

    /** Whether a privacy sync runs (app.background.DelegateTask kind 5 clears it when done). */
    public boolean isSyncing;

    /** The user data as last synced, one "key=value" a line. */
    public String syncedStatus;

    /**
     * Syncs the privacy status: takes the user data as it stands now as the data the SDK may use.
     */
    public void syncPrivacyStatus() {
        PrivacyUserData data = pvtUserData;
        syncedStatus = "userId=" + data.userId + "\nuserName=" + data.userName + "\nmobileNo=" + data.mobileNo
                + "\naddress=" + data.address + "\nappLanguageCode=" + data.appLanguageCode;
    }
}
