/*
 * Serializable stake request holding a single nullable Double, r91Token.
 */
package com.elrevik.common.models.wallet

import java.io.Serializable

data class StakeRoviRequestDTO(
    val r91Token:Double?
):Serializable
