package com.elrevik.common.models.withdraw_models;

public class OtpVerficationModel {
	/**
	 * Stored as an int, so any leading zeros are lost.
	 */
	private int OTP;

	public int getOTP() {
		return OTP;
	}

	public void setOTP(int oTP) {
		OTP = oTP;
	}

}
