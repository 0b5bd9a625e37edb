package com.selderix.privacy;

/**
 * The ads SDK's privacy state: the user data it is allowed to use.
 */
public final class PrivacyManager2 {

    public PrivacyUserData pvtUserData = new PrivacyUserData();
}
