/*
 * Serializable request that carries a comment for a group id. The fixed serialVersionUID keeps
 * stored forms readable across builds as long as the fields stay compatible.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class PostCommentInGroupRequestDTO implements Serializable {//this is only for request
    private Long groupId ;
	private static final long serialVersionUID = -384279556973652665L;
	private String comment;
	public String getComment() {
		return comment;
	}
	public Long getGroupId() {
		return groupId;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

}
