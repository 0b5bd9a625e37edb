package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A ready-made comment offered under a post; picking one reports its id so the server
 * can rank suggestions by use.
 */
public class CommentSuggestionDTO implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("comment")
    private String comment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
