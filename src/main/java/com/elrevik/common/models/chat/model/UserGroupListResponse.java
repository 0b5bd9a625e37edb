/*
 * BaseModel response whose data holds the user's groups bucketed by GroupType, each key mapping to
 * a list of UserGroupData.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.BaseModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class UserGroupListResponse extends BaseModel {
    @SerializedName("data")
    private UserGroupListResponseDTO data;

    public UserGroupListResponseDTO getData() {
        return data;
    }

    public void setData(UserGroupListResponseDTO data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so Java serialization of it also writes its enclosing response,
     * which must then be serializable too.
     */
    public class UserGroupListResponseDTO implements Serializable {

        /**
         * Keys are GroupType constants, so the JSON object's keys must match the enum's serialized
         * names.
         */
        private Map<GroupType, List<UserGroupData>> groupList;

        public Map<GroupType, List<UserGroupData>> getGroupList() {
            return groupList;
        }

        public void setGroupList(Map<GroupType, List<UserGroupData>> groupList) {
            this.groupList = groupList;
        }
    }
}
