/*
 * Describes one wallet entry with an optional WalletHistoryType and a raw balance that defaults to
 * 0.0, plus a displayBalance string that this class does not derive from balance.
 */
package com.elrevik.common.models.app_home

import com.elrevik.common.models.wallet.WalletHistoryType
import java.io.Serializable

data class WalletBalanceSummary(
    val walletHistoryType: WalletHistoryType?,
    val balance: Double=0.0, val walletName: String, val iconUrl: String, val displayBalance: String
):Serializable
