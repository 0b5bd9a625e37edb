package com.elrevik.common.models;

import java.io.Serializable;

import t7.b_2;

/**
 * Event payload. Every field is a boxed type or String, so any field left unset stays null rather
 * than taking a default of 0. eventFiredTime is a Long whose unit is not fixed here.
 */
public class PBEventModel implements Serializable {

    @b_2("notificationType")
    Integer notificationType;

    @b_2("eventFiredTime")
    Long eventFiredTime;

    @b_2("eventName")
    String eventName;

    @b_2("userXAuthId")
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
