package com.elrevik.common.models.app_home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The strips shown at the top of the home screen: complete-your-profile, enter-your-pincode
 * (with the pincode being entered) and app-update.
 */
public class HomerUpperStripsData implements Serializable {

    @SerializedName("profileIncomplete")
    private boolean profileIncomplete;

    @SerializedName("pinCodeEmpty")
    private boolean pinCodeEmpty;

    @SerializedName("updateAvailable")
    private boolean updateAvailable;

    @SerializedName("pincode")
    private String pincode;

    public boolean isProfileIncomplete() {
        return profileIncomplete;
    }

    public void setProfileIncomplete(boolean profileIncomplete) {
        this.profileIncomplete = profileIncomplete;
    }

    public boolean isPinCodeEmpty() {
        return pinCodeEmpty;
    }

    public void setPinCodeEmpty(boolean pinCodeEmpty) {
        this.pinCodeEmpty = pinCodeEmpty;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
