/*
 * Holds a response payload of type Data together with an httpStatus and a message; each accessor
 * reads or writes one field.
 */
package com.elrevik.common.models.videodetail;

public class VideoPostDetailResponseModel {

    private Data data;
    /**
     * Boxed, so it is null when no status was set.
     */
    private Integer httpStatus;
    private String message;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
