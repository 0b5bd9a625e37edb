/*
 * Serializable comment posted in a group: the text, the group id, a boxed timestamp and the
 * posting user as a UserLiteDTO.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class GroupCommentsDTO implements Serializable {

    private String comment;

    private Long groupId;

    /**
     * Boxed Long, so null when the comment carries no time; unboxing it without a check throws
     * NullPointerException.
     */
    private Long timeStamp;

    private UserLiteDTO user;


    public String getComment() {
        return comment;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public UserLiteDTO getUser() {
        return user;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUser(UserLiteDTO user) {
        this.user = user;
    }

}
