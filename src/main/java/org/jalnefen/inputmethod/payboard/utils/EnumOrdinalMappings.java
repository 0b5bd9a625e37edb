/*
 * Builds two lookup tables once, at class load, that turn a wallet history type or a mute duration
 * into a small case number for switch statements elsewhere.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.models.chat.model.channel_model.MuteDuration;
import com.elrevik.common.models.wallet.WalletHistoryType;

/**
 * Switch tables mapping enum ordinals to their case indices.
 */
public abstract class EnumOrdinalMappings {
	/**
	 * Indexed by WalletHistoryType ordinal, with PAYBOARD giving 1 up to OTHER_CRYPTO giving 8.
	 * Any constant not listed stays 0, which matches no case.
	 */
	public static final int[] $SwitchMap$com$ongraph$common$models$wallet$WalletHistoryType;
	public static final int[] $SwitchMap$com$ongraph$common$models$chat$model$channel_model$MuteDuration;

	static {
		// Sized from values() at load time, so the table covers every constant present at run
		// time.
		int[] walletTypes = new int[WalletHistoryType.values().length];
		try {
			// Each entry is set in its own try block. If a named constant is missing at run time,
			// the NoSuchFieldError skips only that entry and the rest still load.
			walletTypes[WalletHistoryType.PAYBOARD.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.BOARD_COIN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.GEMS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.SHOPPING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.C91_WALLET.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.SHOP_WALLET.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.ROVI_TOKEN.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			walletTypes[WalletHistoryType.OTHER_CRYPTO.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$ongraph$common$models$wallet$WalletHistoryType = walletTypes;
		// Same scheme: ONE_WEEK gives 1, EIGHT_HOURS 2 and ALWAYS 3, and any other duration 0.
		int[] muteDurations = new int[MuteDuration.values().length];
		try {
			muteDurations[MuteDuration.ONE_WEEK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			muteDurations[MuteDuration.EIGHT_HOURS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			muteDurations[MuteDuration.ALWAYS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$ongraph$common$models$chat$model$channel_model$MuteDuration = muteDurations;
	}
}
