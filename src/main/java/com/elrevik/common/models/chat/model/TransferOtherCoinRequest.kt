/*
 * Groups a mutable x_auth_id and Double value with a read-only symbol string.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class TransferOtherCoinRequest(var x_auth_id: String, var value: Double, val symbol : String) :
    Serializable
