/*
 * Carries an OTP, a password and a flag that asks for the OTP to be delivered by call.
 */
package com.elrevik.common.models.withdraw_models;

public class UserTransactionPasswordDTO {
	/**
	 * The OTP is a String here, unlike the int in OtpVerficationModel. receiveOtpOverCall defaults
	 * to false.
	 */
	private String OTP;
	private String password;
	private boolean receiveOtpOverCall;

	public String getOTP() {
		return OTP;
	}

	public String getPassword() {
		return password;
	}

	public boolean isReceiveOtpOverCall() {
		return receiveOtpOverCall;
	}

	public void setOTP(String OTP) {
		this.OTP = OTP;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setReceiveOtpOverCall(boolean receiveOtpOverCall) {
		this.receiveOtpOverCall = receiveOtpOverCall;
	}
}
