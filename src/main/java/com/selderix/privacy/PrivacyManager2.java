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
}
