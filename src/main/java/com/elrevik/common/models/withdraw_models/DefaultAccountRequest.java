/*
 * Serializable request that names a phone number and the kind of withdrawal option to mark as
 * default.
 */
package com.elrevik.common.models.withdraw_models;

import java.io.Serializable;

public class DefaultAccountRequest implements Serializable {

	/**
	 * isDefault is a Boolean wrapper exposed as getDefault and setDefault, so it can be null as
	 * well as true or false.
	 */
	private Boolean isDefault;
	private DefaultWithdrwalOption defaultWithdrwalOption;
	private String phone;

	public Boolean getDefault() {
		return isDefault;
	}

	public DefaultWithdrwalOption getDefaultWithdrwalOption() {
		return defaultWithdrwalOption;
	}

	public String getPhone() {
		return phone;
	}

	public void setDefault(Boolean aDefault) {
		isDefault = aDefault;
	}

	public void setDefaultWithdrwalOption(DefaultWithdrwalOption defaultWithdrwalOption) {
		this.defaultWithdrwalOption = defaultWithdrwalOption;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
