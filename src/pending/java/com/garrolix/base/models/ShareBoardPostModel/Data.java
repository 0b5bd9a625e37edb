/*
 * Holds a share-board post listing as Gson maps it from JSON: a list of PostArr entries, the
 * text-length limits and error messages for posts and comments, and a flag for post creation. Each
 * field is bound to the JSON key named in its @SerializedName, and @Expose keeps it when Gson is
 * built to skip unannotated fields. The class does no checks of its own, and every getter returns
 * whatever Gson or a setter last stored.
 */
package com.garrolix.base.models.ShareBoardPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Stays null, not empty, when the JSON has no postArr key, so callers must check for null
     * before iterating.
     */
    @SerializedName("postArr")
    @Expose
    private List<PostArr> postArr = null;
    /**
     * The limit arrives as a String, so any numeric comparison needs the caller to parse it; a
     * non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("postCharacterLimit")
    @Expose
    private String postCharacterLimit;
    /**
     * The minimum and maximum comment limits are separate strings, each paired with its own error
     * message further down, so a check against one bound should show that bound's message.
     */
    @SerializedName("commentMinCharacterLimit")
    @Expose
    private String commentMinCharacterLimit;
    @SerializedName("commentMaxCharacterLimit")
    @Expose
    private String commentMaxCharacterLimit;
    @SerializedName("commentMinCharacterErrorMessage")
    @Expose
    private String commentMinCharacterErrorMessage;
    @SerializedName("commentMaxCharacterErrorMessage")
    @Expose
    private String commentMaxCharacterErrorMessage;
    /**
     * Boxed Boolean: it is null when the key is missing, and unboxing that null into a boolean
     * throws NullPointerException.
     */
    @SerializedName("isPostCreationEnabled")
    @Expose
    private Boolean isPostCreationEnabled;

    /**
     *
     * @return
     * The postArr
     */
    public List<PostArr> getPostArr() {
        // Returns the held list itself, so changes made through it change this object's list.
        return postArr;
    }

    /**
     *
     * @param postArr
     * The postArr
     */
    public void setPostArr(List<PostArr> postArr) {
        this.postArr = postArr;
    }

    /**
     *
     * @return
     * The postCharacterLimit
     */
    public String getPostCharacterLimit() {
        return postCharacterLimit;
    }

    /**
     *
     * @param postCharacterLimit
     * The postCharacterLimit
     */
    public void setPostCharacterLimit(String postCharacterLimit) {
        this.postCharacterLimit = postCharacterLimit;
    }

    /**
     *
     * @return
     * The commentMinCharacterLimit
     */
    public String getCommentMinCharacterLimit() {
        return commentMinCharacterLimit;
    }

    /**
     *
     * @param commentMinCharacterLimit
     * The commentMinCharacterLimit
     */
    public void setCommentMinCharacterLimit(String commentMinCharacterLimit) {
        this.commentMinCharacterLimit = commentMinCharacterLimit;
    }

    /**
     *
     * @return
     * The commentMaxCharacterLimit
     */
    public String getCommentMaxCharacterLimit() {
        return commentMaxCharacterLimit;
    }

    /**
     *
     * @param commentMaxCharacterLimit
     * The commentMaxCharacterLimit
     */
    public void setCommentMaxCharacterLimit(String commentMaxCharacterLimit) {
        this.commentMaxCharacterLimit = commentMaxCharacterLimit;
    }

    /**
     *
     * @return
     * The commentMinCharacterErrorMessage
     */
    public String getCommentMinCharacterErrorMessage() {
        return commentMinCharacterErrorMessage;
    }

    /**
     *
     * @param commentMinCharacterErrorMessage
     * The commentMinCharacterErrorMessage
     */
    public void setCommentMinCharacterErrorMessage(String commentMinCharacterErrorMessage) {
        this.commentMinCharacterErrorMessage = commentMinCharacterErrorMessage;
    }

    /**
     *
     * @return
     * The commentMaxCharacterErrorMessage
     */
    public String getCommentMaxCharacterErrorMessage() {
        return commentMaxCharacterErrorMessage;
    }

    /**
     *
     * @param commentMaxCharacterErrorMessage
     * The commentMaxCharacterErrorMessage
     */
    public void setCommentMaxCharacterErrorMessage(String commentMaxCharacterErrorMessage) {
        this.commentMaxCharacterErrorMessage = commentMaxCharacterErrorMessage;
    }

    /**
     *
     * @return
     * The isPostCreationEnabled
     */
    public Boolean getIsPostCreationEnabled() {
        // May return null; Boolean.TRUE.equals(getIsPostCreationEnabled()) treats a missing flag
        // as false.
        return isPostCreationEnabled;
    }

    /**
     *
     * @param isPostCreationEnabled
     * The isPostCreationEnabled
     */
    public void setIsPostCreationEnabled(Boolean isPostCreationEnabled) {
        this.isPostCreationEnabled = isPostCreationEnabled;
    }

}
