/*
 * Serializable coin record: icon, minimum trade amount, name, quantity and symbol, all nullable.
 */
package com.elrevik.common.models

import java.io.Serializable

data class CoinData(
    val coin_icon: String?,
    val min_trade_amt: Double?,
    val name: String?,
    val quantity: Double?,
    val symbol: String?
):Serializable
