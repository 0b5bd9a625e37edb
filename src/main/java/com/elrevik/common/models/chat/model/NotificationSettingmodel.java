/*
 * Serializable holder for one notification setting: an int id, an enum name, an icon URL, two
 * display-name strings and whether the user allows the setting.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class NotificationSettingmodel implements Serializable {
    /**
     * Primitive fields default to 0 and false, so a setting that is never filled reads as id 0 and
     * not allowed.
     */
    private int id;
    private boolean isAllowedByUser;
    private String enumName,appIconUrl;
    private String displayName,displayNameHi;
	public String getAppIconUrl() {
		return appIconUrl;
	}
	public String getDisplayName() {
		return displayName;
	}
	public String getDisplayNameHi() {
		return displayNameHi;
	}
	public String getEnumName() {
		return enumName;
	}
	public int getId() {
		return id;
	}
	/**
	 * With the isAllowedByUser/setAllowedByUser pair, JavaBeans introspection reports a property
	 * named allowedByUser, not isAllowedByUser.
	 */
	public boolean isAllowedByUser() {
		return isAllowedByUser;
	}
	public void setAllowedByUser(boolean isAllowedByUser) {
		this.isAllowedByUser = isAllowedByUser;
	}
	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setDisplayNameHi(String displayNameHi) {
		this.displayNameHi = displayNameHi;
	}
	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}
	public void setId(int id) {
		this.id = id;
	}

}
