package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body naming the community the user joins or leaves.
 */
public class CommunityJoinLeaveRequest implements Serializable {

    @SerializedName("communityId")
    private Long communityId;

    public CommunityJoinLeaveRequest(Long communityId) {
        this.communityId = communityId;
    }

    public CommunityJoinLeaveRequest() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
