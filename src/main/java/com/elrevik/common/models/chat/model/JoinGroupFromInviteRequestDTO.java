/*
 * Serializable request holder for a group id, an item id and a referral user hash id. Every field
 * starts null, and the setters store values without any checks.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class JoinGroupFromInviteRequestDTO implements Serializable {
    private Long groupId ;
    private Long itemId;
    private String referralUserHashId;;
	public Long getGroupId() {
		return groupId;
	}
	public Long getItemId() {
		return itemId;
	}
	public String getReferralUserHashId() {
		return referralUserHashId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public void setReferralUserHashId(String referralUserHashId) {
		this.referralUserHashId = referralUserHashId;
	}
	

}
