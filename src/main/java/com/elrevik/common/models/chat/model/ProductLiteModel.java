/*
 * Serializable product summary holding ids, a name, media, a description and the same price
 * figures as ProductDicountedDTO, plus maps and lists that describe color and size choices.
 * groupDiscountForAllItems holds one ProductDicountedDTO for each Long key, so one product can
 * carry prices for several entries. Getters return the stored collections themselves, and setters
 * keep the caller's collection without copying it, so changes on either side show up in the other.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductLiteModel implements Serializable {
    private Long     productId;
    private String   productName;
    private Long     itemId;
    private String   image;
    private String   videoUrl;
    private String   description;
    private Double   markedPrice;
    private Double   sellingPrice;
    private Double   groupDiscount;
    private Double   walletDiscount;
    private Double   mCashDiscount;
    private Double   userWillPayAmount;
    /**
     * colorSizeHash starts null, unlike colorSizeItemHash and the two lists, so check it before
     * reading it. Each string key maps to a list of strings.
     */
    private Map<String,List<String>> colorSizeHash;
	/**
	 * This starts as an empty HashMap, so getColorSizeItemHash returns an empty map rather than
	 * null until setColorSizeItemHash replaces it, and a setter may still pass null.
	 */
	private Map<String,String> colorSizeItemHash = new HashMap<String, String>();
	/**
	 * Null until set, so getGroupDiscountForAllItems may return null, and a missing key yields
	 * null from get.
	 */
	private Map<Long,ProductDicountedDTO> groupDiscountForAllItems;
	/**
	 * Both lists are raw ArrayList instances assigned to List<String> through an unchecked
	 * conversion. They start empty, so reading them before any setter gives size 0 rather than
	 * null.
	 */
	private List<String> selectableColor=new ArrayList();
    private List<String> selectableSize=new ArrayList();
	

	public ProductLiteModel() {
	}


	public Map<String, List<String>> getColorSizeHash() {
		return colorSizeHash;
	}


	public Map<String, String> getColorSizeItemHash() {
		return colorSizeItemHash;
	}


	public String getDescription() {
		return description;
	}


	public Double getGroupDiscount() {
		return groupDiscount;
	}


	public Map<Long, ProductDicountedDTO> getGroupDiscountForAllItems() {
		return groupDiscountForAllItems;
	}


	public String getImage() {
		return image;
	}


	public Long getItemId() {
		return itemId;
	}


	public Double getMarkedPrice() {
		return markedPrice;
	}


	public Long getProductId() {
		return productId;
	}


	public String getProductName() {
		return productName;
	}


	/**
	 * This returns the live list, so calling add on the result changes this model's selectable
	 * colors directly.
	 */
	public List<String> getSelectableColor() {
		return selectableColor;
	}


	public List<String> getSelectableSize() {
		return selectableSize;
	}


	public Double getSellingPrice() {
		return sellingPrice;
	}


	public Double getUserWillPayAmount() {
		return userWillPayAmount;
	}


	public String getVideoUrl() {
		return videoUrl;
	}


	public Double getWalletDiscount() {
		return walletDiscount;
	}


	public Double getmCashDiscount() {
		return mCashDiscount;
	}


	public void setColorSizeHash(Map<String, List<String>> colorSizeHash) {
		this.colorSizeHash = colorSizeHash;
	}


	public void setColorSizeItemHash(Map<String, String> colorSizeItemHash) {
		this.colorSizeItemHash = colorSizeItemHash;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public void setGroupDiscount(Double groupDiscount) {
		this.groupDiscount = groupDiscount;
	}


	public void setGroupDiscountForAllItems(Map<Long, ProductDicountedDTO> groupDiscountForAllItems) {
		this.groupDiscountForAllItems = groupDiscountForAllItems;
	}


	public void setImage(String image) {
		this.image = image;
	}


	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}


	public void setMarkedPrice(Double markedPrice) {
		this.markedPrice = markedPrice;
	}


	public void setProductId(Long productId) {
		this.productId = productId;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	/**
	 * The caller's list is stored as it is, so later changes the caller makes to it appear here
	 * too.
	 */
	public void setSelectableColor(List<String> selectableColor) {
		this.selectableColor = selectableColor;
	}


	public void setSelectableSize(List<String> selectableSize) {
		this.selectableSize = selectableSize;
	}


	public void setSellingPrice(Double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}


	public void setUserWillPayAmount(Double userWillPayAmount) {
		this.userWillPayAmount = userWillPayAmount;
	}


	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}


	public void setWalletDiscount(Double walletDiscount) {
		this.walletDiscount = walletDiscount;
	}


	public void setmCashDiscount(Double mCashDiscount) {
		this.mCashDiscount = mCashDiscount;
	} 


}
