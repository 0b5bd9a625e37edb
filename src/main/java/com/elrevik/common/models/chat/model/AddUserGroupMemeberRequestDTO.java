/*
 * Serializable request body pairing a Long id with a list of groupMembersXAuthIds strings; both
 * are stored as given and stay null until set.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class AddUserGroupMemeberRequestDTO implements Serializable {

    private List<String> groupMembersXAuthIds;
    private Long id;

    public List<String> getGroupMembersXAuthIds() {
        return groupMembersXAuthIds;
    }

    public Long getId() {
        return id;
    }

    public void setGroupMembersXAuthIds(List<String> groupMembersXAuthIds) {
        this.groupMembersXAuthIds = groupMembersXAuthIds;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
