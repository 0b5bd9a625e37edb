package com.elrevik.common.models.scratch_card;

/**
 * @Desc To check status of request success or fail
 */
public enum RequestStatus {
	/**
	 * The default state of Response.requestStatus.
	 */
	SUCCESS,

	FAIL
}
