/*
 * Serializable record of one winner entry: the user's name, city and profile picture, the mini app
 * name and icon, a help video id, a wallet earning type icon, a creation time and two winning
 * amounts.
 */
package com.elrevik.common.models.winners;

import java.io.Serializable;

public class WinnerModel implements Serializable {

	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them directly, without going through the getters and setters.
	 */
	String appIconUrl;
	/**
	 * createdAt is a Long wrapper and can be null. Both winning amounts, winningAmount and
	 * winningBCoin, are primitive doubles that read 0.0 when never set.
	 */
	Long createdAt;
	String helpVideoId;
	String miniAppName;
	String userCity;
	String userName;
	String userProfilePic;
	String walletEarningTypeIconUrl;
	double winningAmount;
	double winningBCoin;

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public Long getCreatedAt() {
		return createdAt;
	}

	public String getHelpVideoId() {
		return helpVideoId;
	}

	public String getMiniAppName() {
		return miniAppName;
	}

	public String getUserCity() {
		return userCity;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserProfilePic() {
		return userProfilePic;
	}

	public String getWalletEarningTypeIconUrl() {
		return walletEarningTypeIconUrl;
	}

	public double getWinningAmount() {
		return winningAmount;
	}

	public double getWinningBCoin() {
		return winningBCoin;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}

	public void setCreatedAt(Long createdAt) {
		this.createdAt = createdAt;
	}

	public void setHelpVideoId(String helpVideoId) {
		this.helpVideoId = helpVideoId;
	}

	public void setMiniAppName(String miniAppName) {
		this.miniAppName = miniAppName;
	}

	public void setUserCity(String userCity) {
		this.userCity = userCity;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserProfilePic(String userProfilePic) {
		this.userProfilePic = userProfilePic;
	}

	public void setWalletEarningTypeIconUrl(String walletEarningTypeIconUrl) {
		this.walletEarningTypeIconUrl = walletEarningTypeIconUrl;
	}

	public void setWinningAmount(double winningAmount) {
		this.winningAmount = winningAmount;
	}

	public void setWinningBCoin(double winningBCoin) {
		this.winningBCoin = winningBCoin;
	}

}
