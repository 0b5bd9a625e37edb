/*
 * Serializable holder for a click URL and a message, both strings that start null and are set and
 * read through plain accessors.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class M91DostOrderResponseDto implements Serializable {
	
	private String clickUrl, message;

	public String getClickUrl() {
		return clickUrl;
	}

	public String getMessage() {
		return message;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	

}
