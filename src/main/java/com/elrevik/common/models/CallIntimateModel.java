package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Body of a call intimation posted to a caller-given URL. No screen sends it yet; it carries the
 * number the call is about.
 */
public class CallIntimateModel implements Serializable {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
