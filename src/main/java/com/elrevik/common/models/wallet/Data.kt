/*
 * Serializable wallet payload; LinkedHashMap keeps userStakedInfo entries in insertion order.
 */
package com.elrevik.common.models.wallet

import java.io.Serializable
import java.util.LinkedHashMap

data class Data(
    val info: List<String>,
    val userStakedInfo: LinkedHashMap<String, String>
):Serializable
