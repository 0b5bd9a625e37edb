/*
 * Holds the withdrawal screen data: the current balance, a withdrawal percentage, a video id, a
 * monthly income map and the list of UserWithDrawalOptionsDTO options.
 */
package com.elrevik.common.models.withdraw_models;

import java.util.LinkedHashMap;
import java.util.List;

public class WithdrawOptionsDto {


	private double currentBalance;

	/**
	 * A LinkedHashMap keeps its entries in insertion order, so the entries come back in the order
	 * they were put.
	 */
	private LinkedHashMap<String,String> monthlyIncomeMap;

	/**
	 * Starts null. The getter hands back the same list reference, not a copy.
	 */
	private List<UserWithDrawalOptionsDTO> userWithDrawalOptions = null;

	private String videoId;

	private double withDrawalPercent;

	public double getCurrentBalance() {
		return currentBalance;
	}

	public LinkedHashMap<String, String> getMonthlyIncomeMap() {
		return monthlyIncomeMap;
	}

	public List<UserWithDrawalOptionsDTO> getUserWithDrawalOptions() {
		return userWithDrawalOptions;
	}

	public String getVideoId() {
		return videoId;
	}

	public double getWithDrawalPercent() {
		return withDrawalPercent;
	}

	public void setCurrentBalance(double currentBalance) {
		this.currentBalance = currentBalance;
	}

	public void setMonthlyIncomeMap(
			LinkedHashMap<String, String> monthlyIncomeMap) {
		this.monthlyIncomeMap = monthlyIncomeMap;
	}

	public void setUserWithDrawalOptions(List<UserWithDrawalOptionsDTO> userWithDrawalOptions) {
		this.userWithDrawalOptions = userWithDrawalOptions;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setWithDrawalPercent(double withDrawalPercent) {
		this.withDrawalPercent = withDrawalPercent;
	}


}
