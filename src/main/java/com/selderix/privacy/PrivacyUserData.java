package com.selderix.privacy;

/**
 * The user details the ads SDK may send with ad requests, kept current by UserPrefs whenever the
 * user's profile changes.
 */
public final class PrivacyUserData {

    /** The signed-in user's id (set at sign-up). */
    public String userId;

    public String userName;

    public String mobileNo;

    public String jwt_token;

    /** The user's pincode. */
    public String address;

    public String appLanguageCode;
}
