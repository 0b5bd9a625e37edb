package com.elrevik.common.models;

import java.util.ArrayList;

import t7.b_2;

/**
 * Response listing the available regions; stays null when "data" is missing.
 */
public class LanguagesRegionResponseModel extends BaseModel{
	
	@b_2("data")
	ArrayList<LanguageRegion> data;

	public ArrayList<LanguageRegion> getData() {
		return data;
	}

	public void setData(ArrayList<LanguageRegion> data) {
		this.data = data;
	}
   

}
