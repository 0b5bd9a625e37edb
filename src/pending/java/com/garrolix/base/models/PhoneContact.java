/*
 * Holds one device contact, its name, number and tag, plus a local selection flag; lists of these
 * are sent through UploadContactRequest.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneContact implements Serializable {

    @SerializedName("name")
    String name;

    /**
     * The field is named contactNo but its JSON key is "phoneNumber", the same key
     * PhoneContactModelForApi uses.
     */
    @SerializedName("phoneNumber")
    String contactNo;

    @SerializedName("tag")
    String tag;

    private boolean isSelected;

    public PhoneContact(String name, String contactNo, String tag) {
        this.name = name;
        this.contactNo = contactNo;
        this.tag = tag;
        this.isSelected = false;
    }

    public String getName() {
        return name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "PhoneContact{" +
                "name='" + name + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
