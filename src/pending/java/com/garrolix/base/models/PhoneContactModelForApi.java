/*
 * Sends just a phone number under the "phoneNumber" key, the same key PhoneContact uses for its
 * contactNo field.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneContactModelForApi implements Serializable {

    @SerializedName("phoneNumber")
    String contactNo;

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }
}
