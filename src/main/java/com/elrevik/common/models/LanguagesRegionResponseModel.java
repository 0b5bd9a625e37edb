/*
 * Maps a reply holding the BaseModel fields plus a "data" array of LanguageRegion entries.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LanguagesRegionResponseModel extends BaseModel{
	
	/**
	 * Null when the JSON has no "data" key.
	 */
	@SerializedName("data")
	ArrayList<LanguageRegion> data;

	public ArrayList<LanguageRegion> getData() {
		return data;
	}

	public void setData(ArrayList<LanguageRegion> data) {
		this.data = data;
	}
   

}
