package com.elrevik.common.models.tournaments.constants;

/**
 * Three fee kinds a game level can charge, read by name into BattleData.feeType.
 */
public enum GameLevelFeeType {
	
	FREE,
	MCASH,
	WALLET

}
