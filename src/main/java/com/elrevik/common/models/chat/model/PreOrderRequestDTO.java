/*
 * Serializable pre-order request holding a group id, the chosen color and size, a sale reference
 * id and a source string. It only stores values and checks none of them.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class PreOrderRequestDTO implements Serializable {
    private Long groupId;
    private String color;
    private String size;
    /**
     * The source defaults to ONLINE_FORM, so a request built without calling setPreOrderSource
     * still carries that value. Calling setPreOrderSource(null) clears it.
     */
    private String preOrderSource="ONLINE_FORM";
	/**
	 * Null until set. The getter and setter use the capitalised form SaleReferenceID, so the bean
	 * property name keeps that spelling.
	 */
	private String saleReferenceID;

	public PreOrderRequestDTO() {
	}

	public String getColor() {
		return color;
	}

	public Long getGroupId() {
		return groupId;
	}

	public String getPreOrderSource() {
		return preOrderSource;
	}

	public String getSaleReferenceID() {
		return saleReferenceID;
	}

	public String getSize() {
		return size;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setPreOrderSource(String preOrderSource) {
		this.preOrderSource = preOrderSource;
	}

	public void setSaleReferenceID(String saleReferenceID) {
		this.saleReferenceID = saleReferenceID;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
