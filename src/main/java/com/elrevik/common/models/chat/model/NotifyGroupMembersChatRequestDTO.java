package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body that notifies a group's members of a new chat message.
 */
public class NotifyGroupMembersChatRequestDTO implements Serializable {

    @SerializedName("groupId")
    private long groupId;

    @SerializedName("message")
    private String message;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("subject")
    private String subject;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
