/*
 * Names a reward to redeem by its id and its application id, both boxed Long and null until set.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class RedeemRewardDTO implements Serializable {

	private Long applicationId;

	private Long id;

	public Long getApplicationId() {
		return applicationId;
	}

	public Long getId() {
		return id;
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	
}
