package com.elrevik.common.models.withdraw_models;

import com.google.gson.JsonElement;

/**
 * Response wrapper of the transaction-password update. httpStatus is an Integer and may be null;
 * the payload's shape is not read by the app, so it is kept as the raw JSON element.
 */
public class UpdatePasswordDto {

	private JsonElement data;

	private Integer httpStatus;

	private String message;

	public JsonElement getData() {
		return data;
	}

	public Integer getHttpStatus() {
		return httpStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setData(JsonElement data) {
		this.data = data;
	}

	public void setHttpStatus(Integer httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
