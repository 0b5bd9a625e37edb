package com.elrevik.common.models;

import t7.b_2;

/**
 * Tab settings read from keys "isShowTab", "title", "url" and "miniAppModel".
 */
public class GroupTabInfo {

	@b_2("isShowTab")
	private boolean isShowTab;
	@b_2("title")
	private String title;
	@b_2("url")
	private String url;
	@b_2("miniAppModel")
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

	/**
	 * Setter drops the "is" prefix: setShowTab writes isShowTab.
	 */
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
