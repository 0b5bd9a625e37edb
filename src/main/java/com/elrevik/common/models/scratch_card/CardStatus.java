package com.elrevik.common.models.scratch_card;

/**
 * @Desc Contains all status of the cards
 */
public enum CardStatus {

	/**
	 * No other state exists; a card is either shown or hidden.
	 */
	VISIBLE, INVISIBLE;

}
