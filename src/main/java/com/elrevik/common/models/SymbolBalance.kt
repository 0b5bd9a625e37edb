/*
 * Holds a symbol's balance and quantity as doubles, with no added behavior.
 */
package com.elrevik.common.models

import java.io.Serializable

data class SymbolBalance(
    val balance: Double,
    val quantity: Double,
    val symbol: String
) : Serializable{}
