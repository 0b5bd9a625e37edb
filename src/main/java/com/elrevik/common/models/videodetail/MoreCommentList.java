/*
 * Serializable page of comments returned with an HTTP status code and a message; data holds
 * CommentModel entries.
 */
package com.elrevik.common.models.videodetail;

import java.io.Serializable;
import java.util.List;

public class MoreCommentList implements Serializable {

    /**
     * Starts null, not empty, so callers must check it before iterating when nothing has set it.
     */
    private List<CommentModel> data = null;
    private Integer httpStatus;
    private String message;

    public List<CommentModel> getData() {
        return data;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<CommentModel> data) {
        this.data = data;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
