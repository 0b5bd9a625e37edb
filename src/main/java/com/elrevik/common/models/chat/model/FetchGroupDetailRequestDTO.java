/*
 * Serializable request for one group's details: a boxed group id, null until set, and a
 * pinCodeBasedGroup flag that defaults to false.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class FetchGroupDetailRequestDTO implements Serializable{

    private Long groupId;
    private boolean pinCodeBasedGroup;

    public Long getGroupId() {
        return groupId;
    }

    public boolean isPinCodeBasedGroup() {
        return pinCodeBasedGroup;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPinCodeBasedGroup(boolean pinCodeBasedGroup) {
        this.pinCodeBasedGroup = pinCodeBasedGroup;
    }

}
