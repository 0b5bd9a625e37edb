package com.elrevik.common.models;

import java.io.Serializable;
import java.util.HashMap;

import t7.b_2;

/**
 * Error payload holding a validity flag and a map of details.
 */
public class ErrorBaseModel implements Serializable{
	/**
	 * A map which will contains more information about the error.
	 */
	@b_2("messages")
	HashMap<String,String> messages;

	@b_2("valid")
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
