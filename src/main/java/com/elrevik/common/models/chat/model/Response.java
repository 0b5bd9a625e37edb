/*
 * Serializable outcome record holding a RequestStatus, an ErrorCodes value and separate success
 * and failure messages. Each field is set on its own, and toString joins all four.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class Response implements Serializable
{
	/**
	 * Fixed stream version for Java serialization; a stream written under a different value is
	 * rejected with InvalidClassException.
	 */
	private static final long	serialVersionUID	= 1L;
	private ErrorCodes			errorCode;
	private String				failMessage;
	private RequestStatus		requestStatus;
	private String				successMessage;

	public ErrorCodes getErrorCode()
	{
		return errorCode;
	}

	public String getFailMessage()
	{
		return failMessage;
	}

	public RequestStatus getRequestStatus()
	{
		return requestStatus;
	}

	public String getSuccessMessage()
	{
		return successMessage;
	}

	public void setErrorCode(final ErrorCodes errorCode)
	{
		this.errorCode = errorCode;
	}

	public void setFailMessage(final String failMessage)
	{
		this.failMessage = failMessage;
	}

	public void setRequestStatus(final RequestStatus requestStatus)
	{
		this.requestStatus = requestStatus;
	}

	public void setSuccessMessage(final String successMessage)
	{
		this.successMessage = successMessage;
	}

	@Override
	public String toString()
	{
		// Unset fields print as null, so a fresh instance shows requestStatus=null,
		// successMessage=null, failMessage=null and errorCode=null.
		return "Response [requestStatus=" + requestStatus + ", successMessage="
				+ successMessage + ", failMessage=" + failMessage
				+ ", errorCode=" + errorCode + "]";
	}

}
