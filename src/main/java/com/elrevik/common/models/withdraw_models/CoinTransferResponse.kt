/*
 * Serializable response whose optional data field holds the coin transfer payload.
 */
package com.elrevik.common.models.withdraw_models

import java.io.Serializable

data class CoinTransferResponse (
    val data : CoinResponseData?
):Serializable
