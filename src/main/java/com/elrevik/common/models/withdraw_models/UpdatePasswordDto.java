package com.elrevik.common.models.withdraw_models;

/**
 * Response wrapper whose payload is of type Data. httpStatus is an Integer and may be null.
 */
public class UpdatePasswordDto {

	private Data data;

	private Integer httpStatus;

	private String message;

	public Data getData() {
		return data;
	}

	public Integer getHttpStatus() {
		return httpStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setHttpStatus(Integer httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
