/*
 * Holds the share-board settings and posts that Gson reads from a response's data object: comment
 * length limits with their error texts, a post length limit, a creation switch and the post list.
 * Every limit is kept as a string, so callers must parse it before comparing lengths.
 */
package com.elrevik.common.models.ShareBoardPostModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a share-board post response; field names map to JSON keys through the SerializedName
 * annotations.
 */
public class Data {

    @SerializedName("commentMaxCharacterErrorMessage")
    private String commentMaxCharacterErrorMessage;
    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so guard before
     * parsing; for example "280" parses to 280, but " 280" fails because of the leading space.
     */
    @SerializedName("commentMaxCharacterLimit")
    private String commentMaxCharacterLimit;
    @SerializedName("commentMinCharacterErrorMessage")
    private String commentMinCharacterErrorMessage;
    @SerializedName("commentMinCharacterLimit")
    private String commentMinCharacterLimit;
    /**
     * Boxed, so it is null when the key is missing; getIsPostCreationEnabled() then returns null,
     * and auto-unboxing that result throws NullPointerException.
     */
    @SerializedName("isPostCreationEnabled")
    private Boolean isPostCreationEnabled;
    @SerializedName("postCharacterLimit")
    private String postCharacterLimit;
    /**
     * Null unless the response has a "postArr" key; setPostArr stores the given list itself
     * without copying it.
     */
    @SerializedName("postArr")
    private List<PostArr> postArr = null;

    public String getCommentMaxCharacterErrorMessage() {
        return commentMaxCharacterErrorMessage;
    }

    public void setCommentMaxCharacterErrorMessage(String commentMaxCharacterErrorMessage) {
        this.commentMaxCharacterErrorMessage = commentMaxCharacterErrorMessage;
    }

    public String getCommentMaxCharacterLimit() {
        return commentMaxCharacterLimit;
    }

    public void setCommentMaxCharacterLimit(String commentMaxCharacterLimit) {
        this.commentMaxCharacterLimit = commentMaxCharacterLimit;
    }

    public String getCommentMinCharacterErrorMessage() {
        return commentMinCharacterErrorMessage;
    }

    public void setCommentMinCharacterErrorMessage(String commentMinCharacterErrorMessage) {
        this.commentMinCharacterErrorMessage = commentMinCharacterErrorMessage;
    }

    public String getCommentMinCharacterLimit() {
        return commentMinCharacterLimit;
    }

    public void setCommentMinCharacterLimit(String commentMinCharacterLimit) {
        this.commentMinCharacterLimit = commentMinCharacterLimit;
    }

    public Boolean getIsPostCreationEnabled() {
        return isPostCreationEnabled;
    }

    public void setIsPostCreationEnabled(Boolean isPostCreationEnabled) {
        this.isPostCreationEnabled = isPostCreationEnabled;
    }

    public List<PostArr> getPostArr() {
        return postArr;
    }

    public void setPostArr(List<PostArr> postArr) {
        this.postArr = postArr;
    }

    public String getPostCharacterLimit() {
        return postCharacterLimit;
    }

    /**
     * Nothing here ties this limit to the comment limits, so a minimum above the maximum is stored
     * exactly as sent.
     */
    public void setPostCharacterLimit(String postCharacterLimit) {
        this.postCharacterLimit = postCharacterLimit;
    }

}
