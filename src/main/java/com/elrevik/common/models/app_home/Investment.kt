/*
 * Serializable plan entry; rate and duration are kept as strings, while the minimum instalment is
 * an integer.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class Investment(
    val clickUrl: String,
    val description: String,
    val duration: String,
    val id: Int,
    val image: String,
    val int_rate: String,
    val min_instalment: Int,
    val name: String,
    val symbol: String,
) : Serializable
