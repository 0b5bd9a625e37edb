/*
 * Describes one group tab: whether it is shown, its title and link, and an optional mini app it
 * opens. Gson maps each field to a same-named JSON key.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

public class GroupTabInfo {

	/**
	 * The JSON key keeps the "is" prefix, while the setter drops it as setShowTab.
	 */
	@SerializedName("isShowTab")
	private boolean isShowTab;
	@SerializedName("title")
	private String title;
	@SerializedName("url")
	private String url;
	/**
	 * Null when the JSON has no "miniAppModel" object.
	 */
	@SerializedName("miniAppModel")
	private MiniAppModel miniAppModel;

	public MiniAppModel getMiniAppModel() {
		return miniAppModel;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public boolean isShowTab() {
		return isShowTab;
	}

	public void setMiniAppModel(MiniAppModel miniAppModel) {
		this.miniAppModel = miniAppModel;
	}

	public void setShowTab(boolean isShowTab) {
		this.isShowTab = isShowTab;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
