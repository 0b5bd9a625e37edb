/*
 * Wraps a list of CoinData entries with a boolean status flag; both are required and read-only.
 */
package com.elrevik.common.models

import java.io.Serializable

data class FetchOtherCoinDetailResponseDTO(
    val data: List<CoinData>,
    val status: Boolean
) : Serializable
