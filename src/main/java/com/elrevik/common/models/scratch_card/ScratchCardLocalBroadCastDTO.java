/*
 * Carries what a receiver needs to act on a scratch card: an action type, a click URL, string
 * data, an event name, a mini-app model and a flag to perform the click. These fields match
 * ScratchcardDTO's type, clickUrl, dataMap, eventName and miniAppModel by type, but nothing here
 * copies between them.
 */
package com.elrevik.common.models.scratch_card;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class ScratchCardLocalBroadCastDTO implements Serializable {
	private HomeDataActionType actionType;
	private String clickUrl;
	private Map<String, String> dataMap;
	private String eventName;
	private MiniAppModel miniAppModel;
	/**
	 * Primitive boolean, so it reads false unless setPerformClick(true) was called.
	 */
	private boolean performClick;

	public HomeDataActionType getActionType() {
		return actionType;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public Map<String, String> getDataMap() {
		return dataMap;
	}

	public String getEventName() {
		return eventName;
	}

	public MiniAppModel getMiniAppModel() {
		return miniAppModel;
	}

	public boolean isPerformClick() {
		return performClick;
	}

	public void setActionType(HomeDataActionType actionType) {
		this.actionType = actionType;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setDataMap(Map<String, String> dataMap) {
		this.dataMap = dataMap;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setMiniAppModel(MiniAppModel miniAppModel) {
		this.miniAppModel = miniAppModel;
	}

	public void setPerformClick(boolean performClick) {
		this.performClick = performClick;
	}

}
