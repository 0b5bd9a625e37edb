/*
 * Holds a mutable SymbolBalance list, and Java serialization needs SymbolBalance to be
 * Serializable too.
 */
package com.elrevik.common.models

import java.io.Serializable

data class PortFolioChild(
    val symbol_balance: MutableList<SymbolBalance>
):Serializable
