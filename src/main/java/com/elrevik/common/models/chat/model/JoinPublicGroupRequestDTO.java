package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The public chat group the user joins (GroupChatActivity's join button).
 */
public class JoinPublicGroupRequestDTO implements Serializable {

    @SerializedName("groupId")
    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
