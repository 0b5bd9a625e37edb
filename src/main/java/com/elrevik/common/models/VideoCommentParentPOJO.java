/*
 * Serializable envelope that holds one VideoCommentSuperModel as data, together with httpStatus
 * and message strings, each exposed by plain getters and setters. The status is kept as text, not
 * a number.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class VideoCommentParentPOJO implements Serializable {
    private VideoCommentSuperModel data;

    public VideoCommentSuperModel getData() {
        return data;
    }

    public void setData(VideoCommentSuperModel data) {
        this.data = data;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    private String httpStatus;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

}
