/*
 * Serializable request holder for a group id and an item id, both boxed Longs that stay null until
 * they are set.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class JoinGroupRequestDTO implements Serializable {
    private Long groupId;
    private Long itemID;
	public Long getGroupId() {
		return groupId;
	}
	public Long getItemID() {
		return itemID;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public void setItemID(Long itemID) {
		this.itemID = itemID;
	}
    
   
}
