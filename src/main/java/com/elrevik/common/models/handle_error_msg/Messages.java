package com.elrevik.common.models.handle_error_msg;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The validation message of a rejected post, keyed by the field it is about.
 */
public class Messages implements Serializable {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
