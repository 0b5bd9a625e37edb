/*
 * Two-valued outcome carried by Response and RequestActionData.
 */
package com.elrevik.common.models.chat.model;

public enum RequestStatus
{
	SUCCESS, FAIL
}
