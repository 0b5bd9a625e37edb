package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The phone contacts the server knows as users, with their ids.
 */
public class UserContactResponse implements Serializable {

    @SerializedName("data")
    private List<PhoneContact> data;

    public List<PhoneContact> getData() {
        return data;
    }

    public void setData(List<PhoneContact> data) {
        this.data = data;
    }
}
