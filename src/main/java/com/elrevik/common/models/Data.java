/*
 * Holds a serializable record of app-release and settings values: package, download link, release
 * notes, version code, force-update flag, earnings limits and several tab links. It has no logic
 * of its own, and ForceUpdateResponse carries it as its payload.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class Data implements Serializable{
	
	/**
	 * Fixed so that serialized forms stay readable while the field set matches; change it only
	 * when stored or sent copies should no longer deserialize.
	 */
	private static final long serialVersionUID = 2477107277444805878L;
	private String appPackage;
	private String appURL;
	private String whatsNew;
	/**
	 * Read and written through getVersionNumber and setVersionNumber, so the field name and the
	 * accessor names differ.
	 */
	private int versionCode;
	private String title;
	private boolean shouldTakeToGarroLix;
	/**
	 * Boxed Double, so this and earningsPer1000Ads are null when never set, and unboxing them into
	 * a primitive would throw.
	 */
	private Double maxEarningCap;
	private Double earningsPer1000Ads;
	/**
	 * The explicit null matches the default that investTabUrl gets implicitly.
	 */
	private String tradeTabUrl = null;
	private String investTabUrl;
	private boolean isForceUpdate;
	private String currentMarketRoviUrl = null;
	
	public String getAppPackage() {
		return appPackage;
	}
	public String getAppURL() {
		return appURL;
	}
	public String getCurrentMarketRoviUrl() {
		return currentMarketRoviUrl;
	}
	public Double getEarningsPer1000Ads() {
		return earningsPer1000Ads;
	}
	public String getInvestTabUrl() {
		return investTabUrl;
	}
	public Double getMaxEarningCap() {
		return maxEarningCap;
	}
	public String getTitle() {
		return title;
	}
	public String getTradeTabUrl() {
		return tradeTabUrl;
	}
	public int getVersionNumber() {
		return versionCode;
	}
	public String getWhatsNew() {
		return whatsNew;
	}
	/**
	 * The getter keeps the field's "is" prefix and adds another, giving isIsForceUpdate; callers
	 * must use this exact name.
	 */
	public boolean isIsForceUpdate() {
		return isForceUpdate;
	}
	public boolean isShouldTakeToGarroLix() {
		return shouldTakeToGarroLix;
	}
	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}
	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}
	public void setCurrentMarketRoviUrl(String currentMarketRoviUrl) {
		this.currentMarketRoviUrl = currentMarketRoviUrl;
	}
	public void setInvestTabUrl(String investTabUrl) {
		this.investTabUrl = investTabUrl;
	}
	public void setIsForceUpdate(boolean isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}
	public void setMaxEarningCap(Double maxEarningCap) {
		this.maxEarningCap = maxEarningCap;
	}
	public void setShouldTakeToGarroLix(boolean shouldTakeToGarroLix) {
		this.shouldTakeToGarroLix = shouldTakeToGarroLix;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTradeTabUrl(String tradeTabUrl) {
		this.tradeTabUrl = tradeTabUrl;
	}
	public void setVersionNumber(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setWhatsNew(String whatsNew) {
		this.whatsNew = whatsNew;
	}
}
