/*
 * Describes one event with a user id, a notification type, an event name and a fire time, each
 * under a JSON key equal to its field name.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PBEventModel implements Serializable {

    @SerializedName("userXAuthId")
    String userXAuthId;

    /**
     * Boxed Integer, so an absent value stays null rather than 0, and callers must check before
     * unboxing.
     */
    @SerializedName("notificationType")
    Integer notificationType;

    @SerializedName("eventName")
    String eventName;

    /**
     * Boxed Long that is null when the key is missing; this class does not fix the unit of the
     * time.
     */
    @SerializedName("eventFiredTime")
    Long eventFiredTime;

    public String getUserXAuthId() {
        return userXAuthId;
    }

    public void setUserXAuthId(String userXAuthId) {
        this.userXAuthId = userXAuthId;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Long getEventFiredTime() {
        return eventFiredTime;
    }

    public void setEventFiredTime(Long eventFiredTime) {
        this.eventFiredTime = eventFiredTime;
    }
}
