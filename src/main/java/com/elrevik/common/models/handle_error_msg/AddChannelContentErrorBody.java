/*
 * Holds an error reply as a Data payload plus an HTTP status; both are boxed, so either stays null
 * when it was never set.
 */
package com.elrevik.common.models.handle_error_msg;

public class AddChannelContentErrorBody {
    private Data data;
    private Integer httpStatus;

    public Data getData() {
        return data;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }
}
