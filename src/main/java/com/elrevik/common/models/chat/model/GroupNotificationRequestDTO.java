/*
 * Serializable request to turn notifications for a group on or off.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class GroupNotificationRequestDTO implements Serializable {

    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private Boolean enableNotification;
    private Long groupId;

    public Boolean getEnableNotification() {
        return enableNotification;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setEnableNotification(Boolean enableNotification) {
        this.enableNotification = enableNotification;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
