/*
 * Models an error payload from the server: a validity flag plus a key-to-message map, both mapped
 * to JSON keys by Gson.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ErrorBaseModel implements Serializable{
	/**
	 * A map which will contains more information about the error.
	 */
	@SerializedName("messages")
	HashMap<String,String> messages;

	/**
	 * A primitive boolean, so it reads false when the JSON omits "valid".
	 */
	@SerializedName("valid")
	private boolean valid;

	public HashMap<String, String> getMessages() {
		return messages;
	}

	public boolean isValid() {
		return valid;
	}

	public void setMessages(HashMap<String, String> messages) {
		this.messages = messages;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}
}
