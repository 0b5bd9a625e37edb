/*
 * Wraps a list of UserContact entries that Gson serializes under the "userContact" key, as the
 * body of a contact-delete request.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DeleteContactRequest implements Serializable {
	/**
	 * Starts as an empty list, so the getter returns non-null unless setUserContact is given null.
	 */
	@SerializedName("userContact")
	ArrayList<UserContact> userContact = new ArrayList<>();

	public ArrayList<UserContact> getUserContact() {
		return userContact;
	}

	public void setUserContact(ArrayList<UserContact> numList) {
		userContact = numList;
	}
}
