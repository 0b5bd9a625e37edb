/*
 * Serializable per-wallet record: numeric balance, optional display text, icon, name and history
 * type, required type, withdrawal flag.
 */
package com.elrevik.common.models.wallet

import java.io.Serializable

data class WalletSummaryModel(
    val balance: Double,
    val displayBalance: String?,
    val iconUrl: String?,
    val isWithdrawalEnabled: Boolean,
    val walletHistoryType: WalletHistoryType?,
    val walletName: String?,
    val walletType: WalletType
) : Serializable
