package com.elrevik.common.models.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope; each SerializedName string names the key the field is bound to, so renaming a field in
 * Java keeps the wire key unchanged.
 */
public class WrapperUserBalanceData {

    /**
     * Null when the response carries no user data; check httpStatus and message before reading it.
     */
    @SerializedName("data")
    private BasicUserDTO data;

    @SerializedName("httpStatus")
    private Integer httpStatus;

    @SerializedName("message")
    private String message;

    public BasicUserDTO getData() {
        return data;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setData(BasicUserDTO data) {
        this.data = data;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
