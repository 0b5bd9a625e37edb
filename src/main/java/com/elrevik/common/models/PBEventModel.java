/*
 * Describes one fired event: its name, notification type, firing time and userXAuthId, each under
 * its SerializedName key.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PBEventModel implements Serializable {

    /**
     * Boxed Integer and Long fields stay null when unset. Under Gson's default settings, null
     * fields are omitted when writing, so an unset notificationType or eventFiredTime leaves its
     * key out of the JSON.
     */
    @SerializedName("notificationType")
    Integer notificationType;

    @SerializedName("eventFiredTime")
    Long eventFiredTime;

    @SerializedName("eventName")
    String eventName;

    @SerializedName("userXAuthId")
    String userXAuthId;

    public Long getEventFiredTime() {
        return eventFiredTime;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public String getUserXAuthId() {
        return userXAuthId;
    }

    public void setEventFiredTime(Long eventFiredTime) {
        this.eventFiredTime = eventFiredTime;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    public void setUserXAuthId(String userXAuthId) {
        this.userXAuthId = userXAuthId;
    }
}
