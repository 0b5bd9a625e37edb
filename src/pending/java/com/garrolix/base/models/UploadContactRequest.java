/*
 * Bundles PhoneContact entries under the "userContact" key for upload.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadContactRequest implements Serializable {

    @SerializedName("userContact")
    ArrayList<PhoneContact> userContact;

    /**
     * Starts with an empty list so callers can add contacts through getUserContact() at once;
     * setUserContact replaces that list reference.
     */
    public UploadContactRequest() {
        userContact = new ArrayList<>();
    }

    public ArrayList<PhoneContact> getUserContact() {
        return userContact;
    }

    public void setUserContact(ArrayList<PhoneContact> userContact) {
        this.userContact = userContact;
    }
}
