/*
 * Reply holder whose data, HTTP status and message are all strings, so any count carried in data
 * must be parsed by the caller. The class is not Serializable.
 */
package com.elrevik.common.models.chat.model;

public class PendingConnectionCountDTO{
	private String data;
	private String httpStatus;
	private String message;

	@Override
	public String toString() {
		// The text begins with the label ClassPojo, not with this class's name.
		return 
			"ClassPojo [data = "+data+", httpStatus = "+httpStatus+", message = "+message+"]";
	}

	public String getData() {
		return data;
	}

	public String getHttpStatus() {
		return httpStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setHttpStatus(String httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
