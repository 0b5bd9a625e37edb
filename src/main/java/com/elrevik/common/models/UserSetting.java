/*
 * User preferences with language, notification flag, pincode and ads mode. There are no
 * SerializedName annotations, so under default Gson settings each field binds by its own name.
 * This class is the type returned inside UpdateLanguageResponseModel and UserProfileModel.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class UserSetting implements Serializable {
    private Language language;
    /**
     * A String here, not a boolean as in UserSettings, so it holds whatever text the source sends
     * and is never parsed.
     */
    private String notificationEnabled;
    private String pincode;
    /**
     * Primitive int, so it defaults to 0 when absent. UpdateAppendModeModel carries the same name
     * and type.
     */
    private int adsMode;


    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }

    public Language getLanguage() {
        return language;
    }


    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(String notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

}
