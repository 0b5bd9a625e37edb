/*
 * Carries one mutable Double token amount, which defaults to 0.0 when no argument is given.
 */
package com.elrevik.common.models

import java.io.Serializable

data class ProcessRoviExchangeDTO(
    var r91Token: Double = 0.0
) : Serializable
