/*
 * Serializable set of price figures for one item: marked and selling price, three separate
 * discounts and the amount the user will pay. Nothing here computes userWillPayAmount from the
 * other fields. It is stored as given, so it does not change when a discount setter is called
 * later.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class ProductDicountedDTO  implements Serializable{
	/**
	 * These are boxed Doubles, and any of them may be null, so unboxing one for arithmetic throws
	 * when it is missing. Doubles also round in binary: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private Double   markedPrice;
	private Double   sellingPrice;
	private Double   groupDiscount;
	private Double   walletDiscount;
	private Double   mCashDiscount;
	private Double   userWillPayAmount;
	public Double getGroupDiscount() {
		return groupDiscount;
	}
	public Double getMarkedPrice() {
		return markedPrice;
	}
	public Double getSellingPrice() {
		return sellingPrice;
	}
	public Double getUserWillPayAmount() {
		return userWillPayAmount;
	}
	public Double getWalletDiscount() {
		return walletDiscount;
	}
	/**
	 * getmCashDiscount and setmCashDiscount keep the lowercase m from the field name, so the bean
	 * property is mCashDiscount.
	 */
	public Double getmCashDiscount() {
		return mCashDiscount;
	}
	public void setGroupDiscount(Double groupDiscount) {
		this.groupDiscount = groupDiscount;
	}
	public void setMarkedPrice(Double markedPrice) {
		this.markedPrice = markedPrice;
	}
	public void setSellingPrice(Double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}
	public void setUserWillPayAmount(Double userWillPayAmount) {
		this.userWillPayAmount = userWillPayAmount;
	}
	public void setWalletDiscount(Double walletDiscount) {
		this.walletDiscount = walletDiscount;
	}
	public void setmCashDiscount(Double mCashDiscount) {
		this.mCashDiscount = mCashDiscount;
	}
	
	

}
