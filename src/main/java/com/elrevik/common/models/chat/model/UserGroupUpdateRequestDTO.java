package com.elrevik.common.models.chat.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body that updates a group's subject, description or image.
 */
public class UserGroupUpdateRequestDTO implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("subject")
    private String subject;

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
