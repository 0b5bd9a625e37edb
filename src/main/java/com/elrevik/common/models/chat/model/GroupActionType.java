package com.elrevik.common.models.chat.model;

/**
 * Changes made to a chat group, announced to its members as a chat message of this type.
 */
public enum GroupActionType {
    GROUP_ADD,
    GROUP_JOIN,
    GROUP_LEAVE,
    GROUP_REMOVE,
    GROUP_BLOCKED,
    GROUP_EDIT_SUBJECT,
    GROUP_EDIT_DESCRIPTION,
    GROUP_EDIT_PROFILE_IMAGE,
    GROUP_EDIT_PROFILE;

    /**
     * The type as written into chat messages and notifications: the constant's name.
     */
    public String getMessageType() {
        return name();
    }
}
