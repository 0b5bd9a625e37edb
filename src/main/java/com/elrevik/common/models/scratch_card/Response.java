/*
 * Reports the outcome of a request: a status that starts as SUCCESS, a success or a fail message,
 * and two optional millisecond timestamps for offer timing.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class Response implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String failMessage;
	private Long nextOfferTimeMillis;
	private Long offerEndTimeMillis;
	/**
	 * Defaults to SUCCESS, so a failure shows only after setRequestStatus(RequestStatus.FAIL);
	 * switching status clears neither message.
	 */
	private RequestStatus requestStatus = RequestStatus.SUCCESS;
	private String successMessage;

	

	/**
	 * Prints the status and both messages but leaves out the two time fields.
	 */
	@Override
	public String toString() {
		return "Response [requestStatus=" + requestStatus + ", successMessage=" + successMessage + ", failMessage="
				+ failMessage + "]";
	}

	
	public String getFailMessage() {
		return failMessage;
	}

	public Long getNextOfferTimeMillis() {
		return nextOfferTimeMillis;
	}

	public Long getOfferEndTimeMillis() {
		return offerEndTimeMillis;
	}

	public RequestStatus getRequestStatus() {
		return requestStatus;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}

	public void setNextOfferTimeMillis(Long nextOfferTimeMillis) {
		this.nextOfferTimeMillis = nextOfferTimeMillis;
	}

	public void setOfferEndTimeMillis(Long offerEndTimeMillis) {
		this.offerEndTimeMillis = offerEndTimeMillis;
	}

	public void setRequestStatus(RequestStatus requestStatus) {
		this.requestStatus = requestStatus;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

}
