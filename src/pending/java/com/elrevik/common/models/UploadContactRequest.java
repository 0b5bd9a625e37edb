package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import annotations.FieldKey;

/**
 * The list starts empty rather than null, but the setter can replace it with null.
 */
public class UploadContactRequest implements Serializable {

    @FieldKey("userContact")
    ArrayList<UserContact> userContact = new ArrayList<>();

    public ArrayList<UserContact> getUserContact() {
        return userContact;
    }

    public void setUserContact(ArrayList<UserContact> userContact) {
        this.userContact = userContact;
    }

}
