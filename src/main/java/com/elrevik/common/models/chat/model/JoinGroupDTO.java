/*
 * Serializable pair of a group id and a referral user hash id, with plain accessors and no checks;
 * both fields start null.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class JoinGroupDTO implements Serializable{
	private Long groupId;
	private String referralUserHashId;
	public Long getGroupId() {
		return groupId;
	}
	public String getReferralUserHashId() {
		return referralUserHashId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public void setReferralUserHashId(String referralUserHashId) {
		this.referralUserHashId = referralUserHashId;
	}
	
	

}
