/*
 * Holds an authentication reply as a boolean result, an HTTP status and a message. data defaults
 * to false, and httpStatus may stay null.
 */
package com.elrevik.common.models.withdraw_models;

public class AuthenticateResponse {
	private boolean data;
	private Integer httpStatus;
	private String message;
	public Integer getHttpStatus() {
		return httpStatus;
	}
	public String getMessage() {
		return message;
	}
	public boolean isData() {
		return data;
	}
	public void setData(boolean data) {
		this.data = data;
	}
	public void setHttpStatus(Integer httpStatus) {
		this.httpStatus = httpStatus;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
	
}
