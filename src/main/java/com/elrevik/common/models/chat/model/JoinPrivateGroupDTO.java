package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The private chat group a deep link invites the user to.
 */
public class JoinPrivateGroupDTO implements Serializable {

    @SerializedName("groupId")
    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
