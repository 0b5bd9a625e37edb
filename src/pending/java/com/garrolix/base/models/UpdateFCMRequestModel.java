/*
 * Carries one notification id string under the "notificationId" key; it stays null until
 * setNotificationId is called.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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
