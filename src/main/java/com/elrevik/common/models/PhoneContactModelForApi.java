package com.elrevik.common.models;

import java.io.Serializable;

import t7.b_2;

/**
 * Request body that sends only a phone number, under the key phoneNumber.
 */
public class PhoneContactModelForApi implements Serializable {

    @b_2("phoneNumber")
    String contactNo;

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }
}
