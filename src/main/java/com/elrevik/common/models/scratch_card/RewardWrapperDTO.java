/*
 * Wraps an ordered list of RewardDTO entries with a background image, help text and link, and an
 * index into that list.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;
import java.util.List;

public class RewardWrapperDTO implements Serializable {
	/**
	 * Primitive int, so it is 0 when never set; nothing checks it against the list size, so
	 * indexing with it fails on a null list or one shorter than the index.
	 */
	private int activeIndex;
	private String backgroundImage;
	private String helpLink;
	private String helpText;
	private List<RewardDTO> rewardDTOs;

	public int getActiveIndex() {
		return activeIndex;
	}

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public String getHelpLink() {
		return helpLink;
	}

	public String getHelpText() {
		return helpText;
	}

	public List<RewardDTO> getRewardDTOs() {
		return rewardDTOs;
	}

	public void setActiveIndex(int activeIndex) {
		this.activeIndex = activeIndex;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public void setHelpLink(String helpLink) {
		this.helpLink = helpLink;
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	public void setRewardDTOs(List<RewardDTO> rewardDTOs) {
		this.rewardDTOs = rewardDTOs;
	}

}
