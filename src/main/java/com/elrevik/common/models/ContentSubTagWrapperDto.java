package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The response to saving a new sub tag: the sub tag as stored.
 */
public class ContentSubTagWrapperDto implements Serializable {

    @SerializedName("contentSubTagDTO")
    private ContentSubTagDTO contentSubTagDTO;

    public ContentSubTagDTO getContentSubTagDTO() {
        return contentSubTagDTO;
    }

    public void setContentSubTagDTO(ContentSubTagDTO contentSubTagDTO) {
        this.contentSubTagDTO = contentSubTagDTO;
    }
}
