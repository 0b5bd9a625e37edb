/*
 * Describes one reward entry: ids, icons, a display value, a click target with a label, free-form
 * string data, a display date kept as text, an ACTIVE or INACTIVE status and the scratch card
 * behind it. All members are plain fields with pass-through accessors, so nothing validates or
 * derives values.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;
import java.util.Map;

public class RewardDTO implements Serializable {
	/**
	 * Integer here, while RedeemRewardDTO holds applicationId as Long, so passing one to the other
	 * needs a widening such as longValue() after a null check.
	 */
	private Integer applicationId;
	private String cardIcon;
	private String clickUrl;
	/**
	 * The map is stored and returned by reference, so edits made through getDataMap change this
	 * object.
	 */
	private Map<String, String> dataMap;
	/**
	 * Held as a string, so no date parsing or formatting happens here.
	 */
	private String displayDate;
	private Long id;
	private String rewardIcon;
	private String rewardValue;
	private ScratchcardDTO scratchcardDTO;
	private Status status;
	private String urlLabel;

	public Integer getApplicationId() {
		return applicationId;
	}

	public String getCardIcon() {
		return cardIcon;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public Map<String, String> getDataMap() {
		return dataMap;
	}

	public String getDisplayDate() {
		return displayDate;
	}

	public Long getId() {
		return id;
	}

	public String getRewardIcon() {
		return rewardIcon;
	}

	public String getRewardValue() {
		return rewardValue;
	}

	public ScratchcardDTO getScratchcardDTO() {
		return scratchcardDTO;
	}

	public Status getStatus() {
		return status;
	}

	public String getUrlLabel() {
		return urlLabel;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public void setCardIcon(String cardIcon) {
		this.cardIcon = cardIcon;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setDataMap(Map<String, String> dataMap) {
		this.dataMap = dataMap;
	}

	public void setDisplayDate(String displayDate) {
		this.displayDate = displayDate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRewardIcon(String rewardIcon) {
		this.rewardIcon = rewardIcon;
	}

	public void setRewardValue(String rewardValue) {
		this.rewardValue = rewardValue;
	}

	public void setScratchcardDTO(ScratchcardDTO scratchcardDTO) {
		this.scratchcardDTO = scratchcardDTO;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setUrlLabel(String urlLabel) {
		this.urlLabel = urlLabel;
	}

}
