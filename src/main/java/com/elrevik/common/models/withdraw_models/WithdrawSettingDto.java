/*
 * Wraps a WithdrawOptionsDto payload with an HTTP status and a message. data starts null, and
 * httpStatus is an Integer that may be null.
 */
package com.elrevik.common.models.withdraw_models;

public class WithdrawSettingDto {


	private WithdrawOptionsDto data = null;

	private Integer httpStatus;

	private String message;

	public WithdrawOptionsDto getData() {
		return data;
	}

	public Integer getHttpStatus() {
		return httpStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setData(WithdrawOptionsDto data) {
		this.data = data;
	}

	public void setHttpStatus(Integer httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
