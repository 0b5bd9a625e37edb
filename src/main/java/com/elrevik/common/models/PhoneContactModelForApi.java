/*
 * Carries one phone number that Gson reads and writes under the JSON key phoneNumber, not under
 * the field name contactNo.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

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
