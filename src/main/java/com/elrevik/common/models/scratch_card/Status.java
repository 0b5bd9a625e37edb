/*
 * Two states, ACTIVE and INACTIVE, held by RewardDTO's status field.
 */
package com.elrevik.common.models.scratch_card;

public enum Status {
	ACTIVE,

	INACTIVE;
}
