/*
 * Serializable payload carrying the optional transaction id of a coin transfer.
 */
package com.elrevik.common.models.withdraw_models

import java.io.Serializable

data class CoinResponseData (
    val transactionId : String?
):Serializable
