/*
 * Holds the outcome of a request as three plain strings, a status plus a success and a fail
 * message, none of which is checked against the others here.
 */
package com.elrevik.common.models.quiztimings;

import java.io.Serializable;

public class Response implements Serializable {
	/**
	 * Fixed at 1 to keep the serialized form stable across compilations.
	 */
	private static final long serialVersionUID = 1L;
	private String failMessage;

	private String requestStatus;

	private String successMessage;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getFailMessage() {
		return failMessage;
	}

	public String getRequestStatus() {
		return requestStatus;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}

	public void setRequestStatus(String requestStatus) {
		this.requestStatus = requestStatus;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}
}
