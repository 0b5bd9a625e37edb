package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A community category: its name, image and how many communities it holds.
 */
public class CommunityCategory implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("communityCount")
    private Long communityCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Long getCommunityCount() {
        return communityCount;
    }

    public void setCommunityCount(Long communityCount) {
        this.communityCount = communityCount;
    }
}
