/*
 * Gson response model that reads the JSON key "data" into a list of ChatGroupMembers, on top of
 * what BaseModel holds.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddGroupMember extends BaseModel {

    /**
     * Initialised empty, so the getter returns a non-null list until something assigns null.
     */
    @SerializedName("data")
    private List<ChatGroupMembers> groupMembers = new ArrayList<>();

    public List<ChatGroupMembers> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<ChatGroupMembers> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
