/*
 * Serializable request naming a channel and a post id, both null until set.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class DeductPostDTO implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable across class changes; the static
     * getter below only returns it.
     */
    private static final long serialVersionUID = 7006035802483455397L;

    private String channelName;
    private Long postId;
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    public String getChannelName() {
        return channelName;
    }

    public Long getPostId() {
        return postId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

}
