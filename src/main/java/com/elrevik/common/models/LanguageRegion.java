/*
 * Describes one selectable language region: an id, a display name and a country flag value, each
 * bound to its JSON key by Gson.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LanguageRegion implements Serializable{
	
	/**
	 * Kept as a String, so region ids are compared as text.
	 */
	@SerializedName("id")
	private String id;
	@SerializedName("regionName")
	private String regionName;
	/**
	 * Stored as a plain string, so any format is kept exactly as received.
	 */
	@SerializedName("countryFlag")
	private String countryFlag;
	
	public String getCountryFlag() {
		return countryFlag;
	}
	public String getId() {
		return id;
	}
	public String getRegionName() {
		return regionName;
	}
	
	public void setCountryFlag(String countryFlag) {
		this.countryFlag = countryFlag;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

}
