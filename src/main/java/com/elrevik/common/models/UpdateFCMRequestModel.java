/*
 * Carries a single notification id string, under the JSON key "notificationId". It stays null
 * until it is set or deserialized.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UpdateFCMRequestModel implements Serializable {

    @SerializedName("notificationId")
    String notificationId;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

}
