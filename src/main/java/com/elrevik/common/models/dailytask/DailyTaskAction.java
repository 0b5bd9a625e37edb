package com.elrevik.common.models.dailytask;

/**
 * What a daily task asks the user to do; the server sends the constant's name.
 */
public enum DailyTaskAction {
    invite,
    mini_app,
    mini_app_try,
    vcc,
    REFERRAL_BANNER,
    FOLLOW_ROVI_ON_TWITTER,
    TWEET_ABOUT_ROVI_ON_TWITTER,
    UPDATE_TWITTER_HANDLE,
    SHARE_APP_ON_WHATS_APP,
    TRY_MINI_APP,
    SHARE_PRODUCT_ON_WHATS_APP,
    PINCODE_UPDATE
}
