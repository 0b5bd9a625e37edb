/*
 * Wraps a server reply that carries an HTTP status, a message and a Data payload with version and
 * link settings.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ForceUpdateResponse implements Serializable{
	
	private static final long serialVersionUID = 5790902298254214515L;
	/**
	 * Refers to the top-level Data model in this package, not to any nested class.
	 */
	private Data data;
	private int httpStatus;
	private String message;

	public Data getData() {
		return data;
	}
	
	public int getHttpStatus() {
		return httpStatus;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setData(Data data) {
		this.data = data;
	}
	
	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
}
