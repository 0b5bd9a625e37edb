/*
 * Bundles a card icon, a reward icon and a reward value with the ScratchcardDTO they belong to.
 * The nested card has its own rewardIcon and rewardValue, and no code here keeps the two copies
 * equal.
 */
package com.elrevik.common.models.scratch_card;

import java.io.Serializable;

public class RewardBroadCastDTO implements Serializable {
	private String cardIcon;
	private String rewardIcon;
	private String rewardValue;
	/**
	 * The setter stores the caller's object by reference, so later changes to it show here.
	 */
	private ScratchcardDTO scratchcardDTO;

	public String getCardIcon() {
		return cardIcon;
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

	public void setCardIcon(String cardIcon) {
		this.cardIcon = cardIcon;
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

}
