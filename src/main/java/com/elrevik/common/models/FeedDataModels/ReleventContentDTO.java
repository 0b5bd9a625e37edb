/*
 * Carries a short summary of related content: a media URL, a numeric post id, a title and a user
 * name. Its accessors are plain, with no derived values, and every field is null until it is set.
 */
package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

public class ReleventContentDTO implements Serializable {

    /**
     * A fixed serialVersionUID lets previously written streams deserialize after compatible edits
     * to the class, and changing it makes them fail with InvalidClassException. The field is
     * static, so neither Gson nor ObjectOutputStream writes it as data.
     */
    private static final long serialVersionUID = -6868132638321776041L;

    private String mediaURL;
    private Long postId;
    private String title;
    private String userName;


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public Long getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
