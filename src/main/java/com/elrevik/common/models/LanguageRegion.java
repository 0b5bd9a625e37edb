package com.elrevik.common.models;

import java.io.Serializable;

import t7.b_2;

/**
 * One region option, with an id, name and flag.
 */
public class LanguageRegion implements Serializable{
	
	/**
	 * The id is kept as a String.
	 */
	@b_2("id")
	private String id;
	@b_2("regionName")
	private String regionName;
	@b_2("countryFlag")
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
