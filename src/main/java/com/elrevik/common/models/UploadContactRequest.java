/*
 * Request body that sends a list of PhoneContact entries under the JSON key "userContact".
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UploadContactRequest implements Serializable {

    @SerializedName("userContact")
    ArrayList<PhoneContact> userContact = new ArrayList<>();

    public ArrayList<PhoneContact> getUserContact() {
        return userContact;
    }

    public void setUserContact(ArrayList<PhoneContact> userContact) {
        this.userContact = userContact;
    }

}
