/*
 * Flat record of one sale product as shown in a listing: name, image, prices, purchase counts,
 * messages, links, category, social counts and sale type. Every value, prices and counts included,
 * is stored as a String, so any arithmetic or comparison needs parsing by the caller, and each
 * field is null until its setter runs. There is no validation or formatting; getters return
 * exactly what was set.
 */
package com.garrolix.base.models.mallFeed;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a member changes it.
 */
public class SaleProductDTO implements Serializable {

	/**
	 * These twelve fields share one declaration and all start null; sellingPrice and groupPrice
	 * are plain text, so "99" and "99.00" count as different values here.
	 */
	private String productName, displayImage, sellingPrice, groupPrice, peopleBought, minPurchased, displayBoughtMessage,
			saleReferenceID, detailUrl,cashBackMessage, categoryId, viewersCount;
	private String commentCount;
	private String upvote;
	/**
	 * Boxed Boolean with three states: true, false, or null when never set; unboxing null into a
	 * boolean throws NullPointerException.
	 */
	private Boolean isUpvoteEnabled;
	private String shareMessageUrl;
	private String saleType;

	public String getShareMessageUrl() {
		return shareMessageUrl;
	}

	public void setShareMessageUrl(String shareMessageUrl) {
		this.shareMessageUrl = shareMessageUrl;
	}

	public String getCashBackMessage() {
		return cashBackMessage;
	}

	public void setCashBackMessage(String cashBackMessage) {
		this.cashBackMessage = cashBackMessage;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getSaleReferenceID() {
		return saleReferenceID;
	}

	public void setSaleReferenceID(String saleReferenceID) {
		this.saleReferenceID = saleReferenceID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getDisplayImage() {
		return displayImage;
	}

	public void setDisplayImage(String displayImage) {
		this.displayImage = displayImage;
	}

	public String getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(String sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	public String getGroupPrice() {
		return groupPrice;
	}

	public void setGroupPrice(String groupPrice) {
		this.groupPrice = groupPrice;
	}

	public String getPeopleBought() {
		return peopleBought;
	}

	public void setPeopleBought(String peopleBought) {
		this.peopleBought = peopleBought;
	}

	public String getMinPurchased() {
		return minPurchased;
	}

	public void setMinPurchased(String minPurchased) {
		this.minPurchased = minPurchased;
	}

	public String getDisplayBoughtMessage() {
		return displayBoughtMessage;
	}

	public void setDisplayBoughtMessage(String displayBoughtMessage) {
		this.displayBoughtMessage = displayBoughtMessage;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getUpvote() {
		return upvote;
	}

	public void setUpvote(String upvote) {
		this.upvote = upvote;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getViewersCount() {
		return viewersCount;
	}

	public void setViewersCount(String viewersCount) {
		this.viewersCount = viewersCount;
	}

	public Boolean getIsUpvoteEnabled() {
		return isUpvoteEnabled;
	}

	public void setIsUpvoteEnabled(Boolean isUpvoteEnabled) {
		this.isUpvoteEnabled = isUpvoteEnabled;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}
}
